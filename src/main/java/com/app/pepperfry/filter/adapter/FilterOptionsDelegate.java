/*
 * Adapter delegate for checkbox-style and category filter options. Each row shows the item's
 * label, and then either a count with a check icon or, for an item with a subCatUrl, an arrow. The
 * check icon is tinted with the primary color when the item is selected and untinted otherwise. A
 * tap flips that tint on the view at once and then reports the row position through
 * FilterAdapter.Interaction, so until the item is bound again the tint reflects the view, not the
 * model.
 */
package com.app.pepperfry.filter.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clip.model.ClipFilterItemModel;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.List;

public final class FilterOptionsDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    /**
     * SRC_IN keeps the icon's shape and fills it with the tint color; bind and click share this
     * mode so both tint the same way.
     */
    final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    final FilterAdapter.Interaction interaction;

    @Override
    public final boolean isForViewType(Object o, List list, int position) {
        // The cast holds because FilterAdapter's list holds ClipFilterItemModel items.
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        // In the test below the null check must come before isBlank, which rejects a null
        // argument, and short-circuiting keeps null from reaching it. A filterType of "  " counts
        // as blank and is claimed here, ahead of the fallback delegate.
        Intrinsics.checkParameterIsNotNull(list, "items");
        // Checkbox and category options, and items with a null or blank filter type.
        return Intrinsics.areEqual((Object) "checkbox", (Object) clipFilterItemModel.filterType) || Intrinsics.areEqual((Object) "category", (Object) clipFilterItemModel.filterType) || clipFilterItemModel.filterType == null || StringsKt.isBlank(clipFilterItemModel.filterType);
    }

    @Override
    public final void onBindViewHolder(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        ClipFilterItemModel clipFilterItemModel = (ClipFilterItemModel) o;
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        Intrinsics.checkParameterIsNotNull(optionViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(list, "payloads");
        Intrinsics.checkParameterIsNotNull(clipFilterItemModel, "item");
        View view = optionViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Views are looked up by id on every bind, and a view missing from the layout is skipped
        // rather than causing an error.
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvFilterCategoryOption);
        if (pfTextView != null) {
            pfTextView.setText(clipFilterItemModel.label);
        }
        ImageView imageView;
        // An item with no subCatUrl is a selectable option: its count and check icon are shown and
        // its arrow is made invisible. An item with a non-empty subCatUrl goes to the else branch,
        // which shows the arrow and takes away the icon and count.
        if (!PrimitiveExtensions.isNotNullOrEmpty(clipFilterItemModel.subCatUrl)) {
            ViewExtensionsKt.show(optionViewHolder.itemView);
            // A count of 0 or less clears the text, so a recycled row never shows an earlier
            // item's number. Count 12 shows "12"; count 0 shows nothing.
            if (clipFilterItemModel.count > 0) {
                view = optionViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                pfTextView = (PfTextView) view.findViewById(R.id.tv_count);
                if (pfTextView != null) {
                    pfTextView.setText(String.valueOf(clipFilterItemModel.count));
                }
            } else {
                view = optionViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                pfTextView = (PfTextView) view.findViewById(R.id.tv_count);
                if (pfTextView != null) {
                    pfTextView.setText("");
                }
            }
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            imageView = (ImageView) view.findViewById(R.id.ivCheck);
            if (imageView != null) {
                ViewExtensionsKt.show((View) imageView);
            }
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            pfTextView = (PfTextView) view.findViewById(R.id.tv_count);
            if (pfTextView != null) {
                ViewExtensionsKt.show((View) pfTextView);
            }
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            pfTextView = (PfTextView) view.findViewById(R.id.tv_arrow);
            if (pfTextView != null) {
                ViewExtensionsKt.makeInvisible((View) pfTextView);
            }
        } else {
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            imageView = (ImageView) view.findViewById(R.id.ivCheck);
            if (imageView != null) {
                ViewExtensionsKt.hide((View) imageView);
            }
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            pfTextView = (PfTextView) view.findViewById(R.id.tv_count);
            if (pfTextView != null) {
                ViewExtensionsKt.makeInvisible((View) pfTextView);
            }
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            pfTextView = (PfTextView) view.findViewById(R.id.tv_arrow);
            if (pfTextView != null) {
                ViewExtensionsKt.show((View) pfTextView);
            }
        }
        // The tint is set after the visibility branches and applies to both kinds of row, so a
        // selected row with a subCatUrl still gets a tinted but hidden icon.
        if (clipFilterItemModel.selected) {
            view = optionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            imageView = (ImageView) view.findViewById(R.id.ivCheck);
            if (imageView != null) {
                imageView.setColorFilter(optionViewHolder.highlightColor, tintMode);
            }
            // Returns early so the clearing below does not undo the tint.
            return;
        }
        view = optionViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        imageView = (ImageView) view.findViewById(R.id.ivCheck);
        if (imageView != null) {
            // Clearing is needed for unselected items because holders are recycled; otherwise a
            // row could keep the tint of a selected item it showed before.
            imageView.setColorFilter(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Each holder inflates item_filter_options and resolves its highlight color once.
        return new OptionViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_filter_options));
    }

    public FilterOptionsDelegate(FilterAdapter.Interaction interaction) {
        Intrinsics.checkParameterIsNotNull(interaction, "interaction");
        this.interaction = interaction;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The primary color is resolved once from this holder's context and reused for every bind
         * and click.
         */
        final int highlightColor;

        @Override
        public final void onClick(View view) {
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            ImageView imageView = (ImageView) view2.findViewById(R.id.ivCheck);
            if (imageView != null) {
                // The toggle depends on whether a color filter is currently set, not on the
                // model's selected flag, so view and model agree only if the host updates the item
                // to match.
                if (imageView.getColorFilter() == null) {
                    imageView.setColorFilter(this.highlightColor, FilterOptionsDelegate.this.tintMode);
                } else {
                    imageView.setColorFilter(null);
                }
            }
            // The position is passed as is, and can be -1 when the holder has no current adapter
            // position.
            FilterOptionsDelegate.this.interaction.onItemClick(getAdapterPosition());
        }

        public OptionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            this.highlightColor = ContextCompat.getColor(view2.getContext(), R.color.colorPrimary);
            // The whole row is the click target, not only the check icon.
            view.setOnClickListener((View.OnClickListener) this);
        }
    }
}
