/*
 * Pairs a checkout address view, which renders shipping and billing lists from an
 * AddressListModel, with an abstract presenter that loads and selects addresses and reports the
 * checkout step. CheckoutAddressListFragment implements the view and drives the presenter.
 */
package com.app.pepperfry.user.checkoutaddress;

import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.mvp.ListingView;
import com.app.pepperfry.user.account.address.AddressModel;
import com.app.pepperfry.user.checkoutaddress.model.AddressListModel;

import java.util.List;

public interface CheckoutAddressContract {
    /**
     * List results arrive through ListingView's callbacks; the methods below let the presenter
     * push each part of the screen separately.
     */
    interface CheckoutAddressView extends ListingView<AddressListModel>{

        void showContent();

        void showShippingAddresses(List<AddressModel> addressModels);
        void showBillingAddresses(List<AddressModel> addressModels);
        void setBillingSameAsShipping(boolean val);
        /**
         * Each flag greys out that list's add-new button, and the fragment then blocks the add
         * form for that list.
         */
        void updateAddButtons(boolean maxShippingReached,boolean maxBillingReached);

        void setShowAllVisible(boolean visible);
    }
    abstract class CheckoutAddressPresenter extends BasePresenter<CheckoutAddressView> {
        public abstract void loadAddresses(String preSelEntityId);

        /**
         * type follows the fragment's adapters: 0 for shipping, 1 for billing.
         */
        public abstract void selectAddress(int type, String entityId);

        public abstract void setBillingSameAsShipping(boolean isSame);
        public abstract void setBillingEnabled(boolean enabled);

        public abstract boolean isPaymentStep();

        public abstract boolean canDeleteAddress(AddressModel  addressModel);

        public abstract void notifyError();
    }
}
