/*
 * Shows a centred, full-width dialog listing a wallet summary's buckets. Its data comes from a
 * WalletBreakupPresenter that it creates with itself as the view. Once the view exists, it asks
 * the presenter to load data and attaches a WalletBreakupAdapter to the list. The presenter then
 * drives it through the progress, summary and empty callbacks. Dialog calls such as setStyle,
 * getDialog and dismiss are reached through BaseFragment, and both an empty result and the Got it
 * button close the dialog.
 */
package com.app.pepperfry.cart.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.WalletBreakupAdapter;
import com.app.pepperfry.cart.contract.CartContract;
import com.app.pepperfry.cart.model.WalletSummary;
import com.app.pepperfry.common.base.ui.BaseFragment;

public class WalletBreakupDialog extends BaseFragment implements CartContract.View {
    public static final String TAG = WalletBreakupDialog.class.getSimpleName();

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    /**
     * Closes the dialog. The button's label is replaced by the summary footer once data arrives.
     */
    @OnClick(R.id.tvGotit)
    public void onClickGotIt() {
        dismiss();
    }


    @BindView(R.id.tvGotit)
    TextView tvGotit;


    @BindView(R.id.progres)
    ProgressBar progressBar;


    @BindView(R.id.rvPriceSummary)
    RecyclerView rvPriceSummary;

    private WalletBreakupAdapter adapter;

    /**
     * Created during field initialisation, so the presenter holds this dialog as its view before
     * any lifecycle callback runs.
     */
    private CartContract.Presenter presenter = new WalletBreakupPresenter(this);

    public static WalletBreakupDialog newInstance() {
        WalletBreakupDialog fragment = new WalletBreakupDialog();

        return fragment;
    }

    @Override
    public void onViewCreated(View ignored, Bundle savesInstance) {
        presenter.loadData();
        adapter = new WalletBreakupAdapter();
        rvPriceSummary.setAdapter(adapter);
    }


    /**
     * The window is set up before the base class builds the view. Taps outside no longer cancel
     * the dialog, the title feature is dropped, and the window spans the screen width while its
     * height follows the content. getDialog() is treated as non-null here, which is why the
     * null-check warning is suppressed.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    /**
     * Layout resource that this fragment reports to BaseFragment.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.layout_wallet_breakup;
    }

    @Override
    public final void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showWalletSummary(WalletSummary summary) {


        tvTitle.setText(summary.header);
        tvHeader.setText(summary.notes.header);
        tvContent.setText(summary.notes.content);
        tvGotit.setText(summary.footer);

        adapter.setItems(summary.walletBuckets);
    }

    @Override
    public final void onStart2() {
        hideProgress();
    }

    @Override
    public final void onFinish() {
        showProgress();
    }

    /**
     * An empty or failed load closes the dialog instead of showing an empty state. The presenter
     * calls this for a null parse result and for any server error.
     */
    @Override
    public final void showEmpty(){
        dismiss();
    }
}
