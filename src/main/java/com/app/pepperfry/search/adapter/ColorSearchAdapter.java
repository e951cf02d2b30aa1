/*
 * Shows a list of colour swatches. Each item is a colour string that the view holder parses and
 * paints as the background of its swatch view. Each bound row also gets a click listener that
 * remembers its position. The item list comes from BaseAdapter, and the adapter holds an
 * ItemCallback field.
 */
package com.app.pepperfry.search.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.search.listener.ItemCallback;

public final class ColorSearchAdapter extends BaseAdapter {

    private ItemCallback listener;

    public static class ColorSearchViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.colorSearchView)
        View view;

        public ColorSearchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object) {
            // Items must be strings Color.parseColor accepts, such as "#RRGGBB" or a named colour
            // like "red"; anything else throws IllegalArgumentException during binding.
            String color = (String) object;
            view.setBackgroundColor(Color.parseColor(color));
        }

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout root's layout_ attributes, so the row
        // falls back to RecyclerView's default layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_search, null);
        RecyclerView.ViewHolder viewHolder = new ColorSearchViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
        // A new listener is made on every bind so it captures the position being bound now, not
        // one from an earlier use of the holder.
        holder.itemView.setOnClickListener(new ColorItemClickListener(position));
    }

    final class ColorItemClickListener implements View.OnClickListener {
        private int position;

        public ColorItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ItemCallback listener = ColorSearchAdapter.this.listener;
            Object object = items.get(position);
        }
    }
}
