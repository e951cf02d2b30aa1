/*
 * Connects a ColorSearchViewHolder to its row for ButterKnife. The constructor looks up
 * colorSearchView in the item and stores it in the holder's view field, failing if it is absent,
 * and unbind clears it.
 */
package com.app.pepperfry.search.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class ColorSearchAdapter$ColorSearchViewHolder_ViewBinding implements Unbinder
{
   private ColorSearchAdapter.ColorSearchViewHolder target;

   public ColorSearchAdapter$ColorSearchViewHolder_ViewBinding(ColorSearchAdapter.ColorSearchViewHolder target, View source)
   {
      this.target = target;

      target.view = Utils.findRequiredView(source, R.id.colorSearchView, "field 'view'");
   }

   public void unbind()
   {
      ColorSearchAdapter.ColorSearchViewHolder target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.view = null;
   }
}
