/*
 * Shows a list of order items, each with an image and four reason checkboxes, using a ListAdapter.
 * On bind, the labels come from the item's reasons map through fixed keys kept in IssueViewHolder.
 * The third box is enabled only when itemArrivedLate is true. The first three boxes take their
 * checked state from selectedIssue. Toggling one of those three runs a ReasonCheckListener, which
 * calls updateSelectedIssue to add or remove the matching key in the holder's current item.
 * Clicking the fourth box hands the item to ItemClickListener.navigateTo. DiffCallback matches
 * rows by id and treats them as unchanged while deliveryDate is equal.
 */
package com.app.pepperfry.nps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.feedback.NpsOrderItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class IssueAdapter extends ListAdapter {
    /**
     * This can be null through the private constructor, so onClick checks it before use.
     */
    private final ItemClickListener listener;

    private IssueAdapter() {
        this(null);
    }

    public IssueAdapter(ItemClickListener itemClickListener) {
        // The list diffing uses DiffCallback, so updates compare by id and deliveryDate only.
        super(new DiffCallback());
        this.listener = itemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. Passing true would
        // add the view to the parent twice.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nps_issue, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026nps_issue, parent, false)");
        return new IssueViewHolder(inflate, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IssueViewHolder issueViewHolder = (IssueViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(issueViewHolder, "holder");
        Object a2 = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(a2, "getItem(position)");
        NpsOrderItemModel npsOrderItemModel = (NpsOrderItemModel) a2;
        Intrinsics.checkParameterIsNotNull(npsOrderItemModel, "item");
        View view = issueViewHolder.itemView;
        // The item is stored before the listeners are attached, because updateSelectedIssue reads
        // holder.item, not the item captured in each listener.
        issueViewHolder.item = npsOrderItemModel;
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivItem), npsOrderItemModel.image, false);
        Map<String, String> map2 = npsOrderItemModel.reasons;
        // When reasons is null the four labels are left as they are.
        if (map2 != null) {
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cbReason1);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "cbReason1");
            appCompatCheckBox.setText(map2.get(issueViewHolder.arrivedDamagedKey));
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) view.findViewById(R.id.cbReason2);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox2, "cbReason2");
            appCompatCheckBox2.setText(map2.get(issueViewHolder.staffIssueKey));
            AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox3, "cbReason3");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The label and the date are joined with a comma. For example, the label "Late" and
            // the date "X" give "Late,X". A missing label or date prints as "null".
            String format = String.format("%s,%s", Arrays.copyOf(new Object[]{map2.get(issueViewHolder.arrivedLateKey), npsOrderItemModel.deliveryDate}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            appCompatCheckBox3.setText(format);
            AppCompatCheckBox appCompatCheckBox4 = (AppCompatCheckBox) view.findViewById(R.id.cbReason4);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox4, "cbReason4");
            appCompatCheckBox4.setText(map2.get(issueViewHolder.itemIssueKey));
        }
        // The late-arrival box can be used only for late items. Otherwise it is disabled and drawn
        // in the stroke colour.
        if (npsOrderItemModel.itemArrivedLate) {
            AppCompatCheckBox appCompatCheckBox5 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox5, "cbReason3");
            appCompatCheckBox5.setEnabled(true);
            AppCompatCheckBox appCompatCheckBox6 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            AppCompatCheckBox appCompatCheckBox7 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox7, "cbReason3");
            appCompatCheckBox6.setTextColor(ContextCompat.getColor(appCompatCheckBox7.getContext(), R.color.text_color_primary));
        } else {
            AppCompatCheckBox appCompatCheckBox8 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox8, "cbReason3");
            appCompatCheckBox8.setEnabled(false);
            AppCompatCheckBox appCompatCheckBox9 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            AppCompatCheckBox appCompatCheckBox10 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox10, "cbReason3");
            appCompatCheckBox9.setTextColor(ContextCompat.getColor(appCompatCheckBox10.getContext(), R.color.bg_stroke_color));
        }
        AppCompatCheckBox appCompatCheckBox11 = (AppCompatCheckBox) view.findViewById(R.id.cbReason4);
        Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox11, "cbReason4");
        // isNotEmptyList decides the checked state of the fourth box from selectedItemIssue, and it
        // does so on every bind.
        appCompatCheckBox11.setChecked(PrimitiveExtensions.isNotEmptyList(npsOrderItemModel.selectedItemIssue));
        List<String> selectedIssue = npsOrderItemModel.selectedIssue;
        AppCompatCheckBox cbReason1 = (AppCompatCheckBox) view.findViewById(R.id.cbReason1);
        // The old listener is removed first so that setChecked does not call updateSelectedIssue.
        // For example, an unchecked recycled box bound to an item that already holds the key would
        // otherwise add the key a second time.
        cbReason1.setOnCheckedChangeListener(null);
        // A null selectedIssue leaves the box unchecked.
        cbReason1.setChecked(selectedIssue != null && selectedIssue.contains(issueViewHolder.arrivedDamagedKey));
        cbReason1.setOnCheckedChangeListener(new ReasonCheckListener1(issueViewHolder, npsOrderItemModel));
        AppCompatCheckBox cbReason2 = (AppCompatCheckBox) view.findViewById(R.id.cbReason2);
        cbReason2.setOnCheckedChangeListener(null);
        cbReason2.setChecked(selectedIssue != null && selectedIssue.contains(issueViewHolder.staffIssueKey));
        cbReason2.setOnCheckedChangeListener(new ReasonCheckListener2(issueViewHolder, npsOrderItemModel));
        AppCompatCheckBox cbReason3 = (AppCompatCheckBox) view.findViewById(R.id.cbReason3);
        cbReason3.setOnCheckedChangeListener(null);
        cbReason3.setChecked(selectedIssue != null && selectedIssue.contains(issueViewHolder.arrivedLateKey));
        cbReason3.setOnCheckedChangeListener(new ReasonCheckListener3(issueViewHolder, npsOrderItemModel));
    }

    /**
     * These accessors give the listener classes the holder's key strings.
     */
    public static final String getArrivedDamagedKey(IssueViewHolder holder) {
        return holder.arrivedDamagedKey;
    }

    public static final String getStaffIssueKey(IssueViewHolder holder) {
        return holder.staffIssueKey;
    }

    public static final String getArrivedLateKey(IssueViewHolder holder) {
        return holder.arrivedLateKey;
    }

    // Adds or removes the reason key in the bound item's selected issues, creating the list when missing.
    public static final void updateSelectedIssue(IssueViewHolder holder, boolean checked, String key) {
        NpsOrderItemModel item = holder.item;
        // When holder.item is null, this method changes nothing.
        if ((item != null ? item.selectedIssue : null) == null) {
            NpsOrderItemModel current = holder.item;
            if (current != null) {
                current.selectedIssue = new ArrayList<>();
            }
        }
        if (checked) {
            NpsOrderItemModel current = holder.item;
            if (current != null) {
                List<String> selected = current.selectedIssue;
                if (selected != null) {
                    // add does not check for an existing key, so selectedIssue can hold
                    // duplicates. List.remove(Object) below drops only the first match.
                    selected.add(key);
                }
            }
            return;
        }
        NpsOrderItemModel current = holder.item;
        if (current != null) {
            List<String> selected = current.selectedIssue;
            if (selected != null) {
                selected.remove(key);
            }
        }
    }

    /**
     * The fourth checkbox uses this callback instead of recording a key.
     */
    public interface ItemClickListener {
        void navigateTo(NpsOrderItemModel npsOrderItemModel);
    }

    /**
     * This is an inner class so onClick can reach IssueAdapter.this.getItem. Its key strings are
     * matched against both the reasons map keys and the selectedIssue entries.
     */
    public final class IssueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final String arrivedDamagedKey = "item_arrived_damaged";
        final String arrivedLateKey = "item_arrived_late";
        private final ItemClickListener listener;
        NpsOrderItemModel item;
        final String staffIssueKey = "issue_with_staff";
        final String itemIssueKey = "item_issue";

        /**
         * The fourth box gets its click listener once, here, instead of on each bind.
         */
        public IssueViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.listener = itemClickListener;
            ((AppCompatCheckBox) view.findViewById(R.id.cbReason4)).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Clicks on any other view are ignored.
            if (view != null && view.getId() == R.id.cbReason4) {
                ItemClickListener itemClickListener = this.listener;
                if (itemClickListener != null) {
                    // getAdapterPosition can be NO_POSITION while the adapter is updating, and
                    // such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is read fresh from the adapter at the current position, not from
                    // holder.item.
                    NpsOrderItemModel a2 = (NpsOrderItemModel) IssueAdapter.this.getItem(position);
                    Intrinsics.checkExpressionValueIsNotNull(a2, "getItem(adapterPosition)");
                    itemClickListener.navigateTo(a2);
                }
            }
        }
    }

    /**
     * DiffUtil uses this to decide which rows moved or changed after a new list is submitted.
     */
    static final class DiffCallback extends DiffUtil.ItemCallback {
        public DiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            NpsOrderItemModel npsOrderItemModel = (NpsOrderItemModel) oldObject;
            NpsOrderItemModel npsOrderItemModel2 = (NpsOrderItemModel) newObject;
            Intrinsics.checkParameterIsNotNull(npsOrderItemModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(npsOrderItemModel2, "newItem");
            // Rows are the same row when their ids match, whatever else differs.
            return npsOrderItemModel.id == npsOrderItemModel2.id;
        }

        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            NpsOrderItemModel npsOrderItemModel = (NpsOrderItemModel) oldObject;
            NpsOrderItemModel npsOrderItemModel2 = (NpsOrderItemModel) newObject;
            Intrinsics.checkParameterIsNotNull(npsOrderItemModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(npsOrderItemModel2, "newItem");
            // Only deliveryDate is compared. Two items with the same id and date but a different
            // image or selectedIssue count as unchanged and are not rebound.
            return Intrinsics.areEqual((Object) npsOrderItemModel.deliveryDate, (Object) npsOrderItemModel2.deliveryDate);
        }
    }
}
