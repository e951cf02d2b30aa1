package com.app.pepperfry.vip.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.collections.model.CollectionProductItemModel;

/**
 * Lets ListAdapter work out list changes: entityId decides identity and full equality decides
 * whether a row must be rebound.
 */
final class VipProductDiffCallback extends DiffUtil.ItemCallback {

    public VipProductDiffCallback() {}

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CollectionProductItemModel oldModel = (CollectionProductItemModel) oldItem;
        CollectionProductItemModel newModel = (CollectionProductItemModel) newItem;
        b.e.b.i.b(oldModel, "oldItem");
        b.e.b.i.b(newModel, "newItem");
        return b.e.b.i.a((Object) oldModel.entityId, (Object) newModel.entityId);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CollectionProductItemModel oldModel = (CollectionProductItemModel) oldItem;
        CollectionProductItemModel newModel = (CollectionProductItemModel) newItem;
        b.e.b.i.b(oldModel, "oldItem");
        b.e.b.i.b(newModel, "newItem");
        return b.e.b.i.a(oldModel, newModel);
    }
}
