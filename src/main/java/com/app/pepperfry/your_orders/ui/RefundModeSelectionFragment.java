/*
 * Runs in one of two modes, chosen by its factory. It either lists refund options for a
 * cancellation so the user can pick one, or shows a cancellation success message. In the choice
 * mode, tapping a row makes it the selected option, and the proceed button passes it to the
 * listener. In the success mode a stub view is inflated, and its button pops back to the root and
 * tells the listener. With no arguments at all, the screen pops straight back to the root.
 */
package com.app.pepperfry.your_orders.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.util.EmptyViewStub;
import com.app.pepperfry.your_orders.adapters.RefundChoiceAdapter;
import com.app.pepperfry.your_orders.model.cancellation.CancellationSuccess;
import com.app.pepperfry.your_orders.cancellation.RefundChoices;

import java.util.Iterator;

public class RefundModeSelectionFragment extends ToolbarFragment implements BaseAdapter.ItemPositionListener {
    /**
     * Assigned by whoever creates the fragment and not kept in the arguments. Both callbacks are
     * skipped while it is null.
     */
    public ModeSelectionListener listener;
    /**
     * Created once per fragment instance and reattached when the view is rebuilt, so options
     * loaded earlier stay in it.
     */
    RefundChoiceAdapter adapter;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llOptions)
    LinearLayout llOptions;
    @BindView(R.id.nsvRefund)
    NestedScrollView nsvRefund;
    @BindView(R.id.rvModes)
    RecyclerView rvModes;
    @BindView(R.id.tvCancelOrder)
    PfTextView tvCancelOrder;
    @BindView(R.id.tvFAQ)
    PfTextView tvFAQ;
    @BindView(R.id.tvOptionHeader)
    PfTextView tvOptionHeader;
    @BindView(R.id.vsSuccess)
    ViewStub vsSuccess;
    /**
     * Set only in the choice mode; the proceed and FAQ branches of onViewClicked read it, so they
     * rely on that mode.
     */
    private RefundChoices choices;

    public interface ModeSelectionListener {
        void onRefundModeConfirmed(RefundChoices.RefundOption refundOption);

        void onSuccessClosed();
    }

    /**
     * Single choice by id: each option whose id equals the tapped one becomes selected and every
     * other one is cleared. The whole list is then pushed back to the adapter to redraw. Duplicate
     * ids would leave several selected.
     */
    @Override // com.app.pepperfry.common.base.adapter.BaseAdapter.ItemPositionListener
    public final void onItemPositionClick(int position, Object item) {
        RefundChoices.RefundOption refundOption = (RefundChoices.RefundOption) item;
        Iterator<RefundChoices.RefundOption> it = this.choices.options.iterator();
        while (it.hasNext()) {
            RefundChoices.RefundOption next = it.next();
            next.selected = refundOption.id.equals(next.id);
        }
        this.adapter.setItems(this.choices.options);
    }

    /**
     * Arguments under "choices" make onViewCreated show the option list.
     */
    public static RefundModeSelectionFragment newChoicesInstance(RefundChoices refundChoices) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("choices", refundChoices);
        RefundModeSelectionFragment refundModeSelectionFragment = new RefundModeSelectionFragment();
        refundModeSelectionFragment.setArguments(bundle);
        return refundModeSelectionFragment;
    }

    /**
     * Arguments under "cancellation_success" make onViewCreated show the success view instead.
     */
    public static RefundModeSelectionFragment newSuccessInstance(CancellationSuccess cancellationSuccess) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cancellation_success", cancellationSuccess);
        RefundModeSelectionFragment refundModeSelectionFragment = new RefundModeSelectionFragment();
        refundModeSelectionFragment.setArguments(bundle);
        return refundModeSelectionFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // "choices" is checked first, so it wins if both keys are present. Arguments with
            // neither key leave the layout as inflated.
            if (getArguments().containsKey("choices")) {
                RefundChoices refundChoices = (RefundChoices) getArguments().getParcelable("choices");
                this.choices = refundChoices;
                this.tvOptionHeader.setText(refundChoices.header);
                this.tvCancelOrder.setText(this.choices.proceedButtonText);
                this.tvFAQ.setText(this.choices.faqDetails.text);
                // Only the first view creation builds the adapter and loads the options; later
                // ones just reattach it.
                if (this.adapter == null) {
                    RefundChoiceAdapter refundChoiceAdapter = new RefundChoiceAdapter(this);
                    this.adapter = refundChoiceAdapter;
                    refundChoiceAdapter.setItems(this.choices.options);
                }
                this.rvModes.setAdapter(this.adapter);
                return;
            } else if (getArguments().containsKey("cancellation_success")) {
                showCancellationSuccess((CancellationSuccess) getArguments().getParcelable("cancellation_success"));
                return;
            } else {
                return;
            }
        }
        Navigator.getInstance().popToRoot();
    }

    @OnClick({R.id.ivClose, R.id.tvCancelOrder, R.id.tvFAQ})
    public void onViewClicked(View view) {
        // Clicks are told apart by id: the close icon pops to the root, tvCancelOrder confirms the
        // selection, and tvFAQ opens the FAQ link titled with its text.
        int id = view.getId();
        if (id != R.id.ivClose) {
            if (id != R.id.tvCancelOrder) {
                if (id == R.id.tvFAQ) {
                    Navigator.getInstance().openWebView(this.choices.faqDetails.text, this.choices.faqDetails.targetUrl);
                }
                return;
            } else {
                // Takes the first option whose selected flag is set; onItemPositionClick keeps
                // only one set when ids are distinct.
                Iterator<RefundChoices.RefundOption> it = this.choices.options.iterator();
                RefundChoices.RefundOption refundOption = null;
                while (true) {
                    if (it.hasNext()) {
                        RefundChoices.RefundOption next = it.next();
                        if (next.selected) {
                            refundOption = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // With nothing selected, the listener is not called and the user is asked to
                // choose.
                if (refundOption == null) {
                    showToast("Please select a mode of refund");
                    return;
                }
                ModeSelectionListener modeSelectionListener = this.listener;
                if (modeSelectionListener != null) {
                    modeSelectionListener.onRefundModeConfirmed(refundOption);
                    return;
                }
                return;
            }
        }
        Navigator.getInstance().popToRoot();
    }

    /**
     * Hides the option list, then inflates the success stub only on the first call. An inflated
     * ViewStub removes itself from its parent, so getParent() is null afterwards, and later calls
     * only make it visible without refreshing the texts. The message is rendered as HTML, and the
     * logo is hidden when its URL is null or empty.
     */
    public final void showCancellationSuccess(final CancellationSuccess cancellationSuccess) {
        this.nsvRefund.setVisibility(View.GONE);
        if (this.vsSuccess.getParent() != null) {
            EmptyViewStub emptyViewStub = new EmptyViewStub(this.vsSuccess.inflate());
            emptyViewStub.tvEmptyTitle.setText(cancellationSuccess.title);
            emptyViewStub.tvEmptyMessage.setText(Html.fromHtml(cancellationSuccess.message));
            if (TextUtils.isEmpty(cancellationSuccess.logoUrl)) {
                emptyViewStub.imvEmptyLogo.setVisibility(View.GONE);
            } else {
                emptyViewStub.imvEmptyLogo.setVisibility(View.VISIBLE);
                IntentUtils.loadImage(emptyViewStub.imvEmptyLogo, cancellationSuccess.logoUrl);
            }
            emptyViewStub.tvEmptyButton.setText(cancellationSuccess.buttonText);
            emptyViewStub.tvEmptyButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RefundModeSelectionFragment.this.onCartClicked(view);
                }
            });
        }
        // Once the stub is inflated, this visibility change applies to the inflated view.
        this.vsSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Pops to the root first, then notifies the listener if one is set.
     */
    private void onCartClicked(View view) {
        Navigator.getInstance().popToRoot();
        ModeSelectionListener modeSelectionListener = this.listener;
        if (modeSelectionListener != null) {
            modeSelectionListener.onSuccessClosed();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_refund_mode_selection;
    }
}
