/*
 * Renders feed items whose layout name is "categoryList" as a card with a nested list of
 * subcategories and a "view all" link. The delegate framework first asks isForViewType to claim an
 * item. It then calls onCreateViewHolder once per view it creates and onBindViewHolder on every
 * bind. Each bind builds a fresh CategoryDetailsAdapter from the item's details, installs it on
 * the nested list, and points the link at the current item. The HomeInteraction given to the
 * constructor is shared by this delegate, every nested adapter it creates and every "view all"
 * listener.
 */
package com.app.pepperfry.home.main.categorylist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.browse.model.BrowseModel;
import com.app.pepperfry.home.browse.model.BrowseSubCatModel;
import com.app.pepperfry.home.main.feed.FeedTypes.HomeInteraction;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    /**
     * Receives subcategory clicks, through each CategoryDetailsAdapter, and "view all" clicks; the
     * constructor rejects null.
     */
    final HomeInteraction interaction;

    public CategoryListDelegate(HomeInteraction homeInteraction) {
        Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
        this.interaction = homeInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new CategoryListViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_category_list));
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        ClpItem clpItem = (ClpItem) obj;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(list, "items");
        // Matching ignores case, so "CategoryList" or "CATEGORYLIST" are claimed as well, while a
        // null layout name gives false.
        return StringsKt.equals(clpItem.layoutName, "categoryList", true);
    }

    /**
     * Caches no child views; onBindViewHolder looks up the nested list and the link from itemView
     * on each bind.
     */
    public final class CategoryListViewHolder extends RecyclerView.ViewHolder {
        public CategoryListViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        final ClpItem clpItem = (ClpItem) obj;
        CategoryListViewHolder categoryListViewHolder = (CategoryListViewHolder) xVar;
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        Intrinsics.checkParameterIsNotNull(categoryListViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        Intrinsics.checkParameterIsNotNull(clpItem, "item");
        BrowseModel browseModel = clpItem.details;
        // With no details or no subcategories the nested list is cleared, so a recycled holder
        // does not keep another item's adapter.
        View view = categoryListViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "itemView");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvCategoryList);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "itemView.rvCategoryList");
        CategoryDetailsAdapter categoryDetailsAdapter = null;
        if (browseModel != null) {
            ArrayList<BrowseSubCatModel> arrayList = browseModel.subCat;
            if (arrayList != null) {
                // A new adapter is built on every bind instead of reusing one, so nothing from an
                // earlier item survives in the nested list.
                categoryDetailsAdapter = new CategoryDetailsAdapter(arrayList, this.interaction);
            }
        }
        recyclerView.setAdapter(categoryDetailsAdapter);
        View view2 = categoryListViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view2, "itemView");
        PfTextView pfTextView = (PfTextView) view2.findViewById(R.id.tvViewAllCategoryList);
        // The listener is replaced on each bind and captures clpItem, so a click reports the item
        // most recently bound to this holder.
        pfTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                interaction.onViewAllClick(clpItem);
            }
        });
    }
}
