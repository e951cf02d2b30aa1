/*
 * Tells a ListAdapter how to diff lists of CollectionProductItemModel. Two rows count as the same
 * item when their entityId values are equal, and their content is unchanged when the models are
 * equal. Both methods cast raw Objects, so any other element type throws a ClassCastException.
 */
package com.app.pepperfry.vip.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.collections.model.CollectionProductItemModel;

final class VipProductDiffCallback extends DiffUtil.ItemCallback {

    public VipProductDiffCallback() {}

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CollectionProductItemModel oldModel = (CollectionProductItemModel) oldItem;
        CollectionProductItemModel newModel = (CollectionProductItemModel) newItem;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldModel, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newModel, "newItem");
        // areEqual is null-safe, so two items that both lack an entityId count as the same item.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) oldModel.entityId, (Object) newModel.entityId);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CollectionProductItemModel oldModel = (CollectionProductItemModel) oldItem;
        CollectionProductItemModel newModel = (CollectionProductItemModel) newItem;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldModel, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newModel, "newItem");
        // Delegates to the model's equals; when this is false for the same item, DiffUtil reports
        // a change and the row is rebound in place instead of being removed and re-added.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldModel, newModel);
    }
}
