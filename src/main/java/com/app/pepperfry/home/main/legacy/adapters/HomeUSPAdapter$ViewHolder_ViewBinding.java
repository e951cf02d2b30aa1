/*
 * Wires the USP row holder's image and text fields to the imgUSP and txtUSP views of an inflated
 * row, throwing if either view is missing, and nulls both fields on unbind.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class HomeUSPAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private HomeUSPAdapter.ViewHolder target;

	public HomeUSPAdapter$ViewHolder_ViewBinding(HomeUSPAdapter.ViewHolder target, View source)
	{
		this.target = target;
		
		target.imgUSP = Utils.findRequiredViewAsType(source, R.id.imgUSP, "field 'imgUSP'", ImageView.class);
		target.txtUSP = Utils.findRequiredViewAsType(source, R.id.txtUSP, "field 'txtUSP'", TextView.class);
	}

	@Override
	public void unbind()
	{
		HomeUSPAdapter.ViewHolder target = this.target;
		if (target == null)
		{
			return;
		}
		// Clearing the target before the fields makes any later unbind return early.
		this.target = null;
		
		target.imgUSP = null;
		target.txtUSP = null;
	}
	
}
