/*
 * Lists sub categories as plain text rows. BaseAdapter keeps the items list given to the
 * constructor and calls this class to create and bind holders. Each row is inflated from
 * item_browse_child and shows the sub category's name.
 */
package com.app.pepperfry.clp.legacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;

import java.util.List;

/**
 * One row per sub category of a CLP "shop by category" card, showing its name.
 */
public class ClpSelectionsAdapter extends BaseAdapter<ClpSelectionsAdapter.SelectionHolder, BrowseSubCatModel> {

    private final LayoutInflater inflater;

    public ClpSelectionsAdapter(Context context, List<BrowseSubCatModel> items) {
        super(items);
        // The inflater is taken once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected SelectionHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout's params apply.
        return new SelectionHolder(inflater.inflate(R.layout.item_browse_child, parent, false));
    }

    @Override
    protected void bindItemViewHolder(SelectionHolder holder, int position) {
        holder.tvTitle.setText(items.get(position).name);
    }

    static final class SelectionHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        SelectionHolder(View view) {
            super(view);
            // The lookup runs once per holder, so rebinding a recycled row only sets its text.
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }
}
