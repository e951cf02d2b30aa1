/*
 * Attaches the image-and-text card holder's thumbnail, heading and subheading fields to the
 * ivThumbnail, tvHeading and tvSubHeading views, where both text views are PfTextView. Every
 * lookup is required, so a card layout missing any of the three views throws while the holder is
 * built. unbind clears the target reference first and then the fields.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class HomeViewTypeImageTextAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private HomeViewTypeImageTextAdapter.ViewHolder target;

	public HomeViewTypeImageTextAdapter$ViewHolder_ViewBinding(HomeViewTypeImageTextAdapter.ViewHolder target,
	                                                           View source)
	{
		this.target = target;
		
		target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
		target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", PfTextView.class);
		target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tvSubHeading, "field 'tvSubHeading'", PfTextView.class);
	}

	@Override
	public void unbind()
	{
		HomeViewTypeImageTextAdapter.ViewHolder target = this.target;
		if (target == null)
		{
			return;
		}
		this.target = null;
		
		target.ivThumbnail = null;
		target.tvHeading = null;
		target.tvSubHeading = null;
	}
	
}
