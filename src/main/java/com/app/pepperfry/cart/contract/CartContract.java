package com.app.pepperfry.cart.contract;

import com.app.pepperfry.cart.model.WalletSummary;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.BaseView;

/**
 * Groups the small cart view and its presenter; this View is separate from CartView and only shows
 * the wallet summary or the empty state.
 */
public interface CartContract {
    interface View extends BaseView {
        void showProgress();
        void hideProgress();
        void showWalletSummary(WalletSummary walletSummary);
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Each presenter decides what it loads and how it reports it to its view.
         */
        public abstract void loadData();
    }
}
