/*
 * Shows the payment options of one payment mode as a RecyclerView list and tracks which row the
 * user has picked. The mode passed at construction sets a single layout for every row: EMI plans,
 * wallets, or plain sub-category entries. Each holder reads the shared selectedPosition when
 * binding to decide whether it is checked. On a tap it moves the selection, asks the adapter to
 * rebind the old and new rows, and passes the tapped position and item to the listener.
 * transactionAmount is used only by EMI rows.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfAppCompatCheckedTextView;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

import java.util.List;

public final class PaymentSubCatAdapter extends BaseAdapter<RecyclerView.ViewHolder, PaymentOption> {
    /**
     * View-type codes are 0 for a plain sub-category, 1 for EMI and 2 for wallet. getItemViewType
     * and createItemViewHolder use the same numbers written as literals.
     */
    private final int subCatViewType;
    private final int emiViewType;
    private final int walletViewType;
    private final String paymentMode;
    private final ItemPositionListener<? super PaymentOption> selectionListener;
    /**
     * Adapter position of the picked row, shared by all holders. -1 means nothing is picked, so
     * every row shows unchecked.
     */
    private int selectedPosition = -1;
    /**
     * Order total shown on each EMI row. It stays 0 when the three-argument constructor is used.
     */
    private float transactionAmount;

    public PaymentSubCatAdapter(List<PaymentOption> items, String paymentMode, ItemPositionListener<? super PaymentOption> selectionListener) {
        super(items);
        this.subCatViewType = 0;
        this.emiViewType = 1;
        this.walletViewType = 2;
        this.selectionListener = selectionListener;
        this.paymentMode = paymentMode;
    }

    public PaymentSubCatAdapter(List<PaymentOption> items, String paymentMode, ItemPositionListener<? super PaymentOption> selectionListener, float transactionAmount) {
        super(items);
        this.subCatViewType = 0;
        this.emiViewType = 1;
        this.walletViewType = 2;
        this.selectionListener = selectionListener;
        this.paymentMode = paymentMode;
        this.transactionAmount = transactionAmount;
    }

    @Override
    public final int getItemViewType(int position) {
        // The type depends only on paymentMode and never on position, so every row uses the same
        // layout. For example "WALLET" gives 2, and any other mode except "CREDIT_CARD_EMI", null
        // included, gives 0.
        return "CREDIT_CARD_EMI".equals(this.paymentMode) ? 1 : "WALLET".equals(this.paymentMode) ? 2 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new SubCatViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_sub_cat, viewGroup, false));
        }
        // Any type other than 0 and 1 falls through to the wallet layout.
        return viewType == 1 ? new SelectionEmiViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_selection_emi, viewGroup, false)) : new WalletViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_wallet_item, viewGroup, false));
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // All three holder classes extend BaseViewHolder, so this cast holds for every type this
        // adapter creates. bind receives the raw item and casts it back to PaymentOption.
        ViewHolderUtils.BaseViewHolder baseViewHolder = (ViewHolderUtils.BaseViewHolder) viewHolder;
        baseViewHolder.bind(this.items.get(position));
    }

    class WalletViewHolder extends ViewHolderUtils.BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.imgWallet)
        ImageView imgWallet;

        @BindView(R.id.radioWallet)
        RadioButton radioWallet;

        @BindView(R.id.txtDiscount)
        TextView txtDiscount;

        @Override
        public final void bind(Object data) {
            PaymentOption paymentOption = (PaymentOption) data;
            // The checked state is set both ways on every bind because holders are reused for
            // other positions and would otherwise keep a stale check.
            if (getAdapterPosition() == PaymentSubCatAdapter.this.selectedPosition) {
                this.radioWallet.setChecked(true);
            } else {
                this.radioWallet.setChecked(false);
            }
            // The promo text appears only when the option carries promoDetails. Tapping it opens
            // the promo's terms page.
            if (paymentOption.promoDetails != null) {
                txtDiscount.setVisibility(View.VISIBLE);
                txtDiscount.setText(paymentOption.promoDetails.message);
                txtDiscount.setOnClickListener(view -> showTermsAndConditions(paymentOption, view));
            } else {
                txtDiscount.setVisibility(View.GONE);
            }
            IntentUtils.loadImage(imgWallet, ((PaymentOption) data).image);
        }

        public WalletViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        private void showTermsAndConditions(PaymentOption paymentOption, View view) {
            // Pushes a web view fragment that loads the promo's tncUrl under the
            // terms-and-conditions title.
            Navigator.getInstance().addFragment(PFWebViewFragment.newUrlInstance(view.getContext().getString(R.string.terms_and_conditions), paymentOption.promoDetails.tncUrl), true);
        }

        @Override
        public void onClick(View view) {
            // Wallet taps reach the listener only when the selection changes. For example, with
            // row 2 selected, tapping row 5 sets selectedPosition to 5, rebinds rows 2 and 5 so
            // only 5 shows checked, and passes (5, item 5) to the listener. Tapping row 5 again
            // does nothing.
            int currentPos = getAdapterPosition();
            if (PaymentSubCatAdapter.this.selectedPosition != currentPos) {
                int prevPosition = PaymentSubCatAdapter.this.selectedPosition;
                PaymentSubCatAdapter.this.selectedPosition = currentPos;
                // With no earlier selection there is no old row to uncheck.
                if (prevPosition != -1) {
                    PaymentSubCatAdapter.this.notifyItemChanged(prevPosition);
                }
                PaymentSubCatAdapter.this.notifyItemChanged(PaymentSubCatAdapter.this.selectedPosition);
                PaymentSubCatAdapter.this.selectionListener.onItemPositionClick(currentPos, PaymentSubCatAdapter.this.items.get(currentPos));
            }
        }
    }

    class SubCatViewHolder extends ViewHolderUtils.BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.paymentCategoryName)
        PfAppCompatCheckedTextView paymentCategoryCheckBox;

        @Override
        public final void bind(Object data) {
            PaymentOption paymentOption = (PaymentOption) data;
            // Same two-way reset as the wallet row, needed because holders are recycled.
            if (getAdapterPosition() == PaymentSubCatAdapter.this.selectedPosition) {
                this.paymentCategoryCheckBox.setChecked(true);
            } else {
                this.paymentCategoryCheckBox.setChecked(false);
            }
            String label = paymentOption.label;
            if (StringUtils.isNonEmptyString(label)) {
                this.paymentCategoryCheckBox.setText(label);
            } else {
                this.paymentCategoryCheckBox.setText(paymentOption.label);
            }
        }

        public SubCatViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unlike the wallet row, this row reports every tap to the listener. A repeat tap on
            // the already selected row only skips the rebinding.
            int currentPos = getAdapterPosition();
            if (PaymentSubCatAdapter.this.selectedPosition != currentPos) {
                int prevPosition = PaymentSubCatAdapter.this.selectedPosition;
                PaymentSubCatAdapter.this.selectedPosition = currentPos;
                if (prevPosition != -1) {
                    PaymentSubCatAdapter.this.notifyItemChanged(prevPosition);
                }
                PaymentSubCatAdapter.this.notifyItemChanged(PaymentSubCatAdapter.this.selectedPosition);
            }
            PaymentSubCatAdapter.this.selectionListener.onItemPositionClick(currentPos, PaymentSubCatAdapter.this.items.get(currentPos));
        }
    }

    class SelectionEmiViewHolder extends ViewHolderUtils.BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.emiInterestAmount)
        TextView emiInterestAmount;

        @BindView(R.id.emiInterestEnum)
        TextView emiInterestEnum;

        @BindView(R.id.emiPerMonth)
        TextView emiPerMonth;

        @BindView(R.id.emiTenure)
        TextView emiTenure;

        @BindView(R.id.emiTotalAmount)
        TextView emiTotalAmount;

        @BindView(R.id.emiTransactionAmount)
        TextView emiTransactionAmount;

        @BindView(R.id.radio_emi_selection)
        RadioButton rbEmiSelection;

        @BindView(R.id.emiDiscount)
        TextView tvEmiDiscount;

        @BindView(R.id.tv_emi_scheme)
        TextView tvEmiScheme;

        @BindView(R.id.view_emi_discount)
        View viewEmiDiscount;

        @Override
        public final void bind(Object data) {
            PaymentOption paymentOption = (PaymentOption) data;
            if (getAdapterPosition() == PaymentSubCatAdapter.this.selectedPosition) {
                this.rbEmiSelection.setChecked(true);
            } else {
                this.rbEmiSelection.setChecked(false);
            }
            this.tvEmiScheme.setText(paymentOption.label);
            // The transaction amount comes from the adapter, so every EMI row shows the same
            // figure, formatted into the rupee string resource.
            this.emiTransactionAmount.setText(String.format(this.itemView.getContext().getString(R.string.rupee_text), StringUtils.formatAmount(PaymentSubCatAdapter.this.transactionAmount)));
            TextView textView = this.emiInterestEnum;
            // The rate is printed with two decimals and a percent sign, so 13.5 becomes "13.50%".
            // String.format uses the default locale, so the decimal separator can differ.
            textView.setText(String.format("%.2f%%", Float.valueOf(paymentOption.rate)));
            // Installment, interest and payable each go through formatAmount before being placed
            // into their string resources.
            this.emiPerMonth.setText(String.format(this.itemView.getContext().getString(R.string.rupee_text), StringUtils.formatAmount(paymentOption.installment)));
            this.emiInterestAmount.setText(String.format(this.itemView.getContext().getString(R.string.interst_paid_text_with_rupees), StringUtils.formatAmount(paymentOption.interest)));
            this.emiTotalAmount.setText(String.format(this.itemView.getContext().getString(R.string.rupee_text), StringUtils.formatAmount(paymentOption.payable)));
            this.emiTenure.setText(String.format(this.itemView.getContext().getString(R.string.tenure_months), paymentOption.tenure));
            // The discount block shows only for a non-empty emiDiscount. The early return leaves
            // the hide call below for the empty case.
            if (StringUtils.isNonEmptyString(paymentOption.emiDiscount)) {
                this.viewEmiDiscount.setVisibility(View.VISIBLE);
                TextView textView2 = this.tvEmiDiscount;
                textView2.setText(textView2.getContext().getString(R.string.emi_discount_text_with_rupees, paymentOption.emiDiscount));
                return;
            }
            this.viewEmiDiscount.setVisibility(View.GONE);
        }

        public SelectionEmiViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The radio button gets the same listener because a clickable child takes its own
            // taps. Without this, tapping it would check it without moving selectedPosition or
            // telling the listener.
            this.rbEmiSelection.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Same selection logic as the sub-category row: rows are rebound only on a change, but
            // the listener hears every tap.
            int currentPos = getAdapterPosition();
            if (PaymentSubCatAdapter.this.selectedPosition != currentPos) {
                int prevPosition = PaymentSubCatAdapter.this.selectedPosition;
                PaymentSubCatAdapter.this.selectedPosition = currentPos;
                if (prevPosition != -1) {
                    PaymentSubCatAdapter.this.notifyItemChanged(prevPosition);
                }
                PaymentSubCatAdapter.this.notifyItemChanged(PaymentSubCatAdapter.this.selectedPosition);
            }
            PaymentSubCatAdapter.this.selectionListener.onItemPositionClick(currentPos, PaymentSubCatAdapter.this.items.get(currentPos));
        }
    }
}
