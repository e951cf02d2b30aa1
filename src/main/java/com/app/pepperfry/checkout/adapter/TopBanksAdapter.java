/*
 * Shows a row of bank tiles, one per PaymentOption, and highlights the one the user taps. The
 * selection is held both in selectedPosition and in each option's isSelected flag, and binding
 * reads only the flag to choose the orange or white card colour. A tap clears the old flag, sets
 * the new one, reports the position to the listener and rebinds every tile.
 */
package com.app.pepperfry.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.model.PaymentOption;
import com.app.pepperfry.checkout.payu.PayuProgressListener;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.StringUtils;

import java.util.List;

public final class TopBanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PaymentOption> banks;
    private Context context;
    public PayuProgressListener listener;
    /**
     * -1 in either field means no tile has been chosen yet.
     */
    public int previousPosition = -1;
    public int selectedPosition = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgTopBank)
        ImageView imgTopBank;
        @BindView(R.id.topBankItemCard)
        CardView topBankItemCard;
        @BindView(R.id.topBankTv)
        TextView topBankTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * For example, with tile 1 selected, tapping tile 3 makes previousPosition 1 and
     * selectedPosition 3, clears banks[1].isSelected, sets banks[3].isSelected, calls
     * onProgress(3, 1) and refreshes all tiles. Tapping tile 3 again runs the same steps and
     * leaves it selected.
     */
    private void onBankClicked(int position, View v) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        int i = this.previousPosition;
        if (i != -1) {
            this.banks.get(i).isSelected = false;
        }
        this.banks.get(position).isSelected = true;
        this.listener.onProgress(position, 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.banks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_top_bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        // A non-empty image takes priority and hides the text. Otherwise a non-empty label is
        // shown as text and the image is cleared.
        if (StringUtils.isNonEmptyString(this.banks.get(position).image)) {
            IntentUtils.loadImage(holder2.imgTopBank, this.banks.get(position).image);
            holder2.topBankTv.setVisibility(View.GONE);
        } else if (this.banks.get(position).label != null && this.banks.get(position).label.length() > 0) {
            holder2.imgTopBank.setImageDrawable(null);
            holder2.topBankTv.setVisibility(View.VISIBLE);
            holder2.topBankTv.setText(this.banks.get(position).label);
        }
        if (this.banks.get(position).isSelected) {
            holder2.topBankItemCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.orange_bg));
        } else {
            holder2.topBankItemCard.setCardBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        // Each bind installs a new click listener that captures this position.
        holder2.topBankItemCard.setOnClickListener(view -> onBankClicked(position, view));
    }

    public TopBanksAdapter(Context context, List<PaymentOption> banks) {
        this.context = context;
        this.banks = banks;
    }
}
