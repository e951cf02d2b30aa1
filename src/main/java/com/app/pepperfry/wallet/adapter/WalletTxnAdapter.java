/*
 * Shows wallet transactions in a RecyclerView, one row per TransactionListModel.
 * submitTransactions hands ListAdapter a copy of the caller's list. ListAdapter then uses
 * TxnDiffCallback to work out which rows to add, remove or rebind. onCreateViewHolder inflates a
 * row into a TxnViewHolder, which looks up the credit and debit colours once. onBindViewHolder
 * passes the item at a position to bind, which fills the message, the info line and the signed,
 * formatted amount.
 */
package com.app.pepperfry.wallet.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.wallet.model.TransactionListModel;

import java.util.Collection;
import java.util.List;

public final class WalletTxnAdapter extends ListAdapter {
    /**
     * Adapter constructor with configuration for recyclerview-item list differs
     */
    public WalletTxnAdapter() {
        // TxnDiffCallback drives the row diff whenever a new list is submitted.
        super(new TxnDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TxnViewHolder) holder).bind((TransactionListModel) getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_txn, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…allet_txn, parent, false)");
        return new TxnViewHolder(view);
    }

    /**
     * Submits a copy of the given transactions to the list
     *
     * @param data List of the TransactionListModel
     */
    public final void submitTransactions(List<TransactionListModel> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Submitting a fresh copy matters because ListAdapter ignores a list that is the same
        // instance as the current one, so resubmitting the caller's own list after editing it
        // would otherwise not refresh the rows.
        submitList(CollectionsKt.toMutableList((Collection) data));
    }

    /**
     * ViewHolder class for recycler view adapter to show a wallet transaction item
     */
    public final class TxnViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved once per holder from the amount view's context and reused on every bind.
         */
        final int creditColor, debitColor;
        final String plusSign = "+", minusSign = "-", separator = " | ";

        public TxnViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            creditColor = ContextCompat.getColor(((PfTextView) itemView.findViewById(R.id.tvTxnAmount)).getContext(), R.color.track_item_status_color);
            debitColor = ContextCompat.getColor(((PfTextView) itemView.findViewById(R.id.tvTxnAmount)).getContext(), R.color.colorPrimary);
        }

        /**
         * Binds transaction data into view holder
         */
        public final void bind(TransactionListModel item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            View itemView = this.itemView;
            PfTextView tvTxnMessage = (PfTextView) itemView.findViewById(R.id.tvTxnMessage);
            Intrinsics.checkExpressionValueIsNotNull(tvTxnMessage, "tvTxnMessage");
            tvTxnMessage.setText(item.transactionMessage);
            StringBuilder sb = new StringBuilder();
            // The date always leads the info line; later parts are joined with the separator, e.g.
            // date D, invoice 42, not expired, expiry E gives "D | " + orderId text + "42 | " +
            // expiring_on text + "E".
            sb.append(item.transactionDate);
            if (PrimitiveExtensions.isNotNullOrEmpty(item.invoiceNumber)) {
                sb.append(separator);
                PfTextView tvTxnInfo = (PfTextView) itemView.findViewById(R.id.tvTxnInfo);
                Intrinsics.checkExpressionValueIsNotNull(tvTxnInfo, "tvTxnInfo");
                sb.append(tvTxnInfo.getContext().getString(R.string.orderId));
                sb.append(item.invoiceNumber);
            }
            // Expired and "expiring on" are exclusive: an expired item shows the expired text even
            // when an expiry value is present.
            if (item.isExpired) {
                sb.append(separator);
                PfTextView tvTxnInfo = (PfTextView) itemView.findViewById(R.id.tvTxnInfo);
                Intrinsics.checkExpressionValueIsNotNull(tvTxnInfo, "tvTxnInfo");
                sb.append(tvTxnInfo.getContext().getString(R.string.offer_expired));
            }
            if (!item.isExpired && PrimitiveExtensions.isNotNullOrEmpty(item.expiry)) {
                sb.append(separator);
                PfTextView tvTxnInfo = (PfTextView) itemView.findViewById(R.id.tvTxnInfo);
                Intrinsics.checkExpressionValueIsNotNull(tvTxnInfo, "tvTxnInfo");
                sb.append(tvTxnInfo.getContext().getString(R.string.expiring_on));
                sb.append(item.expiry);
            }
            PfTextView tvTxnInfo = (PfTextView) itemView.findViewById(R.id.tvTxnInfo);
            Intrinsics.checkExpressionValueIsNotNull(tvTxnInfo, "tvTxnInfo");
            // The info text is rebuilt and set on every bind, so a recycled row never keeps parts
            // from its previous item.
            tvTxnInfo.setText(sb.toString());
            StringBuilder amountString = new StringBuilder();
            // Only the exact string "CREDIT" gets a plus sign and the credit colour; any other
            // type, including null, is shown as a debit. The colour is set in both branches
            // because holders are reused.
            if (Intrinsics.areEqual("CREDIT", item.transactionType)) {
                amountString.append(plusSign);
                ((PfTextView) itemView.findViewById(R.id.tvTxnAmount)).setTextColor(creditColor);
            } else {
                amountString.append(minusSign);
                ((PfTextView) itemView.findViewById(R.id.tvTxnAmount)).setTextColor(debitColor);
            }
            // The number format depends on whether an expiry is present. Float.parseFloat throws
            // NumberFormatException for a non-numeric amount. A null amount appends the text
            // "null".
            if (TextUtils.isEmpty(item.expiry))
                amountString.append(item.billAmount != null ? PrimitiveExtensions.formatFloatWithCommas(Float.parseFloat(item.billAmount)) : null);
            else
                amountString.append(item.billAmount != null ? PrimitiveExtensions.priceFormatFloat(Float.parseFloat(item.billAmount)) : null);
            PfTextView tvTxnAmount = (PfTextView) itemView.findViewById(R.id.tvTxnAmount);
            Intrinsics.checkExpressionValueIsNotNull(tvTxnAmount, "tvTxnAmount");
            tvTxnAmount.setText(amountString.toString());
        }
    }

    /**
     * Rows are matched by transaction message, and their contents are compared by the model's
     * hashCode.
     */
    static final class TxnDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            TransactionListModel oldModel = (TransactionListModel) oldItem;
            TransactionListModel newModel = (TransactionListModel) newItem;
            Intrinsics.checkParameterIsNotNull(oldModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(newModel, "newItem");

            // Two transactions with the same message count as the same row, so a change to any
            // other field rebinds that row in place.
            return Intrinsics.areEqual(oldModel.transactionMessage, newModel.transactionMessage);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            TransactionListModel oldModel = (TransactionListModel) oldItem;
            TransactionListModel newModel = (TransactionListModel) newItem;

            Intrinsics.checkParameterIsNotNull(oldModel, "oldItem");
            Intrinsics.checkParameterIsNotNull(newModel, "newItem");

            // The hash covers all seven fields of TransactionListModel, so matching hashes are
            // taken as unchanged contents and the row is not rebound.
            return oldModel.hashCode() == newModel.hashCode();
        }
    }
}
