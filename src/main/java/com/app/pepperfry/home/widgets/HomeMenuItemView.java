/*
 * A LinearLayout holding an icon and a label, whose fields are filled by
 * HomeMenuItemView_ViewBinding.
 */
package com.app.pepperfry.home.widgets;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.pepperfry.R;

public class HomeMenuItemView extends LinearLayout {
  @BindView(R.id.ivIcon)
  ImageView ivIcon;
  @BindView(R.id.tvLabel)
  TextView tvLabel;
  protected HomeMenuItemView(){
    super(null);
  }


}
