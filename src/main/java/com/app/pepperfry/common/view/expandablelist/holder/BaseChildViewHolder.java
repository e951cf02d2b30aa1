/*
 * A plain RecyclerView holder for child rows that adds nothing beyond the base class except a
 * common type.
 */
package com.app.pepperfry.common.view.expandablelist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseChildViewHolder extends RecyclerView.ViewHolder {

    public BaseChildViewHolder(View itemView) {
        super(itemView);
    }
}
