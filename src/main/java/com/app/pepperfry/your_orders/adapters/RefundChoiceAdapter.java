/*
 * RecyclerView adapter that shows one row per RefundOption. Each row has a radio button, a header
 * label, an HTML description and a filled background when the option is selected.
 * bindItemViewHolder passes the item at the row's position to the holder, which copies the
 * option's fields into the views. A row click reports the row's adapter position and its option to
 * the ItemPositionListener. Nothing here changes an option's selected flag, so the checked row
 * changes only when the items are updated and rebound.
 */
package com.app.pepperfry.your_orders.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils.BaseViewHolder;
import com.app.pepperfry.your_orders.cancellation.RefundChoices.RefundOption;

/**
 * Selection of Preferred Refund Mode
 */
public final class RefundChoiceAdapter extends BaseAdapter {

    /**
     * Receives every row click as the current adapter position together with that row's
     * RefundOption.
     */
    private final ItemPositionListener<RefundOption> choiceListener;

    public RefundChoiceAdapter(ItemPositionListener<RefundOption> itemPositionListener) {
        this.choiceListener = itemPositionListener;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.refund_mode_item, parent, false);
        return new RefundChoiceViewHolder(view);
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) rawHolder;
        // Items are passed on untyped; the holder casts each one to RefundOption, so items of any
        // other type fail when bound.
        Object choice = items.get(position);
        holder.bind(choice);
    }

    class RefundChoiceViewHolder extends BaseViewHolder {

        @BindView(R.id.rbMode)
        AppCompatRadioButton rb;
        @BindView(R.id.tvModeHeader)
        PfTextView tvHeader;
        @BindView(R.id.tvModeDesc)
        PfTextView tvDesc;

        @BindView(R.id.rlMode)
        RelativeLayout rlMode;

        RefundChoiceViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object rawItem) {

            RefundOption choice = (RefundOption) rawItem;
            // The radio state and background both follow choice.selected, so a selected row is
            // checked and filled while every other row is unchecked with a grey top border.
            rb.setChecked(choice.selected);
            rlMode.setBackgroundResource(choice.selected ? R.drawable.border_color_primary_filled : R.drawable.border_top_grey);
            tvHeader.setText(choice.label);
            // The option text is parsed as HTML, so markup in it is rendered rather than shown as
            // plain characters.
            tvDesc.setText(Html.fromHtml(choice.text));
            // The click listener is replaced on every bind so that it captures this row's current
            // option.
            itemView.setOnClickListener(view -> onChoiceClicked(choice, view));
        }

        private void onChoiceClicked(RefundOption choice, View view) {
            // The position is read at click time, so it follows any moves since bind; RecyclerView
            // reports NO_POSITION (-1) when the row has no current position.
            choiceListener.onItemPositionClick(getAdapterPosition(), choice);
        }
    }
}
