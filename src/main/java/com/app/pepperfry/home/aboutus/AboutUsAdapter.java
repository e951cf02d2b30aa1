/*
 * Keeps its own copy of the about-us entries and binds each entry's title into the browse child
 * row layout. setItems replaces the whole list and redraws it. A row tap passes the bound entry
 * object to the listener given at construction.
 */
package com.app.pepperfry.home.aboutus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.home.hamburger.AboutUsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the about-us screen, one title each; a tap goes to the listener.
 */
public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ItemHolder> {

    public interface AboutUsItemClick {
        void onItemClick(AboutUsListModel item);
    }

    private final AboutUsItemClick listener;
    private final List<AboutUsListModel> items = new ArrayList<>();

    public AboutUsAdapter(AboutUsItemClick listener) {
        this.listener = listener;
    }

    public void setItems(List<AboutUsListModel> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The browse child row layout is reused here, and it must contain a tvTitle view for the
        // holder to find.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AboutUsListModel item = items.get(position);
        holder.tvTitle.setText(item.title);
        // The lambda captures the entry object bound now, so the tap reports that entry rather
        // than looking the position up again.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binds skip findViewById.
         */
        final TextView tvTitle;

        ItemHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }
}
