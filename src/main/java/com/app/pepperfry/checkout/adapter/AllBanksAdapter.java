/*
 * Shows a filterable list of banks for the internet banking and EMI payment screens and reports
 * which bank the user taps. Each constructor copies the given options into two lists. allBanks is
 * the fixed source. filteredBanks is what the rows show and is replaced whenever the filter
 * publishes. onBindViewHolder sets each row's click handler. onBankClicked moves the selection
 * flag and passes the bank's index in allBanks, stored as cardPosition, to bankSelectListener with
 * a code of 2. bankSelectListener is a public field and must be set before the first tap.
 */
package com.app.pepperfry.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.fragment.EmiFragment;
import com.app.pepperfry.checkout.fragment.InternetBankingFragment;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.checkout.payu.PayuProgressListener;

import java.util.ArrayList;
import java.util.List;

public final class AllBanksAdapter extends RecyclerView.Adapter implements Filterable {
    public PayuProgressListener bankSelectListener;
    EmiFragment emiFragment;
    InternetBankingFragment internetBankingFragment;
    /**
     * Both positions index filteredBanks, and -1 means nothing has been selected. For example,
     * tapping row 1 and then row 3 leaves previousPosition 1 and selectedPosition 3.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    private List<PaymentOption> filteredBanks = new ArrayList<>();
    private List<PaymentOption> allBanks = new ArrayList<>();
    private Context context;

    private void onBankClicked(int position, View view) {
        this.filteredBanks.get(position).isSelected = true;
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        // The size check skips unflagging when a narrower filter has made the old position fall
        // outside the current list.
        if (this.previousPosition != -1) {
            int i = this.previousPosition;
            if (this.filteredBanks.size() > i) {
                this.filteredBanks.get(i).isSelected = false;
            }
        }
        AllBanksAdapter allBanksAdapter = this;
        // cardPosition must hold an integer string; onBindViewHolder fills it with the bank's
        // index in allBanks when null, so a bank that was never bound would fail here.
        allBanksAdapter.bankSelectListener.onProgress(Integer.parseInt(allBanksAdapter.filteredBanks.get(position).cardPosition), 2);
    }

    /**
     * Both lists get their own copies of the given options, so filtering never changes the
     * caller's list. Only this constructor leaves emiFragment null.
     */
    public AllBanksAdapter(InternetBankingFragment internetBankingFragment, List<PaymentOption> list) {
        this.context = internetBankingFragment.getContext();
        this.allBanks.clear();
        this.allBanks.addAll(list);
        this.filteredBanks.clear();
        this.filteredBanks.addAll(list);
        this.internetBankingFragment = internetBankingFragment;
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected final FilterResults performFiltering(CharSequence charSequence) {
                String charSequence2 = charSequence.toString();
                List<PaymentOption> results = new ArrayList<>();
                // An empty query restores every bank in the original order.
                if (charSequence2.isEmpty()) {
                    results.addAll(AllBanksAdapter.this.allBanks);
                } else {
                    for (int i = 0; i < AllBanksAdapter.this.allBanks.size(); i++) {
                        // The match is a case-insensitive prefix test on the label. For the query
                        // "ax", "Axis Bank" matches because "axis bank" starts with "ax", but
                        // "Bank Axis" does not.
                        if (AllBanksAdapter.this.allBanks.get(i).label.toLowerCase().startsWith(charSequence2.toLowerCase())) {
                            results.add(AllBanksAdapter.this.allBanks.get(i));
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is a new list built above, swapped in here on the UI thread.
                AllBanksAdapter.this.filteredBanks = (List) filterResults.values;
                AllBanksAdapter.this.notifyDataSetChanged();
                // Only the EMI screen toggles the keyboard after filtering. The constants 2 and 1
                // are InputMethodManager's SHOW_FORCED and HIDE_IMPLICIT_ONLY. A failure, such as
                // the fragment having no activity, is printed and ignored.
                if (AllBanksAdapter.this.emiFragment != null) {
                    EmiFragment emiFragment = AllBanksAdapter.this.emiFragment;
                    try {
                        ((InputMethodManager) emiFragment.getActivity().getSystemService("input_method")).toggleSoftInput(2, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_all_banks, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        ViewHolder viewHolder = (ViewHolder) viewHolder1;
        this.filteredBanks.get(i);
        viewHolder.tvBankName.setText(this.filteredBanks.get(i).label);
        if (this.filteredBanks.get(i).cardPosition == null) {
            // Set only once, from the bank's index in allBanks, whatever filter is active.
            this.filteredBanks.get(i).cardPosition = String.valueOf(this.allBanks.indexOf(this.filteredBanks.get(i)));
        }
        // The lambda captures the position passed to this bind, so a tap reports the row as it was
        // when last bound.
        viewHolder.rlBankItem.setOnClickListener(view -> onBankClicked(i, view));
    }

    @Override
    public final int getItemCount() {
        return this.filteredBanks.size();
    }

    /**
     * This constructor matches the one above, but it keeps the EMI fragment, which later enables
     * the keyboard toggle in publishResults.
     */
    public AllBanksAdapter(EmiFragment emiFragment, List<PaymentOption> list) {
        this.context = emiFragment.getContext();
        this.allBanks.clear();
        this.allBanks.addAll(list);
        this.filteredBanks.clear();
        this.filteredBanks.addAll(list);
        this.emiFragment = emiFragment;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBankItem)
        RelativeLayout rlBankItem;
        @BindView(R.id.tvBankName)
        TextView tvBankName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
