/*
 * Shows the gift cards applied to an order as one row per entry of the AppliedGiftCards list, each
 * with its amount and card number. The list reference is taken as is at construction, so later
 * changes to it appear only after the adapter is notified. Tapping a row's remove label passes
 * that card's number and the adapter's gcType to the view's removeGiftCard.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.AppliedGiftCard;
import com.app.pepperfry.giftcard.model.AppliedGiftCards;
import com.app.pepperfry.giftcard.view.GiftCardsAppliedView;

import java.util.ArrayList;

public final class GiftCardsAppliedAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object as appliedGiftCards.giftcards. It may be null, in which case
     * getItemCount reports zero rows.
     */
    ArrayList<AppliedGiftCard> cards;
    /**
     * Passed back unchanged with every remove request.
     */
    String gcType;
    private AppliedGiftCards summary;
    GiftCardsAppliedView view;

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardAmount)
        PfTextView cardAmount;
        @BindView(R.id.cardNumber)
        PfTextView cardNumber;
        @BindView(R.id.cardRemove)
        PfTextView cardRemove;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields before the next line uses cardRemove; the Unbinder that
            // bind returns is not kept.
            ButterKnife.bind(this, view);
            this.cardRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cardRemove) {
                // getAdapterPosition can be NO_POSITION (-1) while a layout change is pending,
                // so such clicks are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the card number is sent and the list is left unchanged here. The row stays
                // until the adapter gets new data or a change notification.
                GiftCardsAppliedAdapter.this.view.removeGiftCard(GiftCardsAppliedAdapter.this.cards.get(position).cardNo, GiftCardsAppliedAdapter.this.gcType);
            }
        }
    }

    public GiftCardsAppliedAdapter(AppliedGiftCards appliedGiftCards, GiftCardsAppliedView giftCardsAppliedView, String gcType) {
        this.cards = appliedGiftCards.giftcards;
        this.summary = appliedGiftCards;
        this.view = giftCardsAppliedView;
        this.gcType = gcType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_card_applied_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both fields come from the same position in cards. The row shows card, while cardNo is
        // the value onClick sends for removal.
        viewHolder.cardAmount.setText(this.cards.get(i).amount);
        viewHolder.cardNumber.setText(this.cards.get(i).card);
    }

    @Override
    public final int getItemCount() {
        ArrayList<AppliedGiftCard> arrayList = this.cards;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
