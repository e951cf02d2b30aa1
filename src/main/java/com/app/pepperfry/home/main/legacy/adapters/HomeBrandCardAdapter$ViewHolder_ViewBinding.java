/*
 * Binds the brand card holder's icon field to the iv_icon view of an inflated item when the holder
 * is built, and clears that field again on unbind.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class HomeBrandCardAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private HomeBrandCardAdapter.ViewHolder target;

	public HomeBrandCardAdapter$ViewHolder_ViewBinding(HomeBrandCardAdapter.ViewHolder target, View source)
	{
		this.target = target;
		
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		HomeBrandCardAdapter.ViewHolder target = this.target;
		// A second unbind call finds the target already cleared and returns at once.
		if (target == null)
		{
			return;
		}
		this.target = null;
		
		target.ivIcon = null;
	}
	
}
