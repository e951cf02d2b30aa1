/*
 * Connects the image-only card holder's imgIcon and tvText fields to the iv_icon and tvText views
 * and nulls them on unbind. Both lookups are optional, so a layout lacking one of these views
 * leaves that field null instead of throwing.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class HomeViewTypeImageOnlyAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private HomeViewTypeImageOnlyAdapter.ViewHolder target;

	public HomeViewTypeImageOnlyAdapter$ViewHolder_ViewBinding(HomeViewTypeImageOnlyAdapter.ViewHolder target,
	                                                           View source)
	{
		this.target = target;
		
		target.imgIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'imgIcon'", ImageView.class);
		target.tvText = Utils.findOptionalViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
	}

	@Override
	public void unbind()
	{
		HomeViewTypeImageOnlyAdapter.ViewHolder target = this.target;
		if (target == null)
		{
			return;
		}
		// Dropping the target reference first makes repeat calls return early.
		this.target = null;
		
		target.imgIcon = null;
		target.tvText = null;
	}
	
}
