/*
 * Builds the account menu: a header row with the user's name, email and mobile from
 * MyAccountModel, then one row per AccountItemModel showing an icon, a label and a count badge.
 * getItemViewType returns the position itself, so type 0 makes the header and every other position
 * makes an item holder. The row count comes from the list captured in the constructor, while
 * onBindViewHolder reads myAccountModel.list again. Clicks on either kind of row forward the
 * adapter position to SearchHintListener.onItemBound: the header reports 0 and the menu items
 * report their list index plus one.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.search.adapter.SearchHintAdapter;
import com.app.pepperfry.user.account.address.AccountItemModel;
import com.app.pepperfry.user.account.address.MyAccountModel;

import java.util.ArrayList;
import java.util.List;

public final class MyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An int field that is not assigned here, so it keeps its default 0, which matches the
     * header's position, since the view type equals the position.
     */
    private int headerViewType;
    final MyAccountModel myAccountModel;
    private final List<AccountItemModel> menuItems;
    final SearchHintAdapter.SearchHintListener listener;

    public MyAccountAdapter(MyAccountModel myAccountModel2, SearchHintAdapter.SearchHintListener searchHintListener) {
        this.myAccountModel = myAccountModel2;
        this.listener = searchHintListener;
        // Determines getItemCount; a null list leaves only the header row.
        this.menuItems = this.myAccountModel.list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only position 0 has type 0; every other type, one per position, creates an item row.
        if (i == this.headerViewType) {
            return new AccountHeaderViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.my_account_menu_header));
        }
        return new AccountItemViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.account_item));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder xVar, int i) {
        if (xVar instanceof AccountHeaderViewHolder) {
            View view = xVar.itemView;
            // The views are looked up by id on every bind, since neither holder keeps references
            // to them.
            PfTextView pfTextView = (PfTextView) view.findViewById(R.id.name);
            pfTextView.setText(this.myAccountModel.name);
            View view2 = xVar.itemView;
            PfTextView pfTextView2 = (PfTextView) view2.findViewById(R.id.email);
            pfTextView2.setText(this.myAccountModel.email);
            View view3 = xVar.itemView;
            PfTextView pfTextView3 = (PfTextView) view3.findViewById(R.id.mobile);
            pfTextView3.setText(this.myAccountModel.mobile);
            return;
        }
        AccountItemViewHolder accountItemViewHolder = (AccountItemViewHolder) xVar;
        ArrayList<AccountItemModel> arrayList = this.myAccountModel.list;
        // A null list leaves item rows unbound; getItemCount then reports only the header,
        // provided the list was also null at construction.
        if (arrayList != null) {
            // Position 0 is the header, so items are shifted by one
            AccountItemModel accountItemModel = arrayList.get(accountItemViewHolder.getAdapterPosition() - 1);
            // A null entry is skipped, so the row keeps its inflated content.
            if (accountItemModel != null) {
                View view4 = accountItemViewHolder.itemView;
                ViewExtensionsKt.loadImage((ImageView) view4.findViewById(R.id.ivIcon), accountItemModel.iconUrl, false);
                View view5 = accountItemViewHolder.itemView;
                PfTextView pfTextView4 = (PfTextView) view5.findViewById(R.id.tvTitle);
                pfTextView4.setText(accountItemModel.label);
                // A positive count shows the badge with the number, for example 3 shows "3"; zero
                // or a negative count clears the text and hides the badge.
                if (accountItemModel.count > 0) {
                    View view6 = accountItemViewHolder.itemView;
                    ViewExtensionsKt.show((PfTextView) view6.findViewById(R.id.tvBadge));
                    View view7 = accountItemViewHolder.itemView;
                    PfTextView pfTextView5 = (PfTextView) view7.findViewById(R.id.tvBadge);
                    pfTextView5.setText(String.valueOf(accountItemModel.count));
                    return;
                }
                View view8 = accountItemViewHolder.itemView;
                PfTextView pfTextView6 = (PfTextView) view8.findViewById(R.id.tvBadge);
                pfTextView6.setText("");
                View view9 = accountItemViewHolder.itemView;
                ViewExtensionsKt.hide((PfTextView) view9.findViewById(R.id.tvBadge));
            }
        }
    }

    @Override
    public final int getItemCount() {
        List<AccountItemModel> list = this.menuItems;
        // One extra row for the header
        return (list != null ? list.size() : 0) + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position gets its own view type, so holders are reused only for the same position.
        return i;
    }

    public final class AccountHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AccountHeaderViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The header always sits at position 0, so this reports 0 unless the holder is
            // detached, when RecyclerView reports NO_POSITION (-1).
            MyAccountAdapter.this.listener.onItemBound(getAdapterPosition());
        }
    }

    public final class AccountItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AccountItemViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Reports the adapter position, which is the list index plus one, so the first menu
            // item reports 1.
            MyAccountAdapter.this.listener.onItemBound(getAdapterPosition());
        }
    }
}
