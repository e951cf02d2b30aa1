/*
 * Moves a list of products to the wishlist in one POST and reports the outcome through an
 * error-message view. addAllToWishlist builds the body from the product ids plus a removal
 * tracking model and sends it through NetworkClient with itself as the callback. parseResponse
 * parses any non-null response as CartResponse2 and calls ProductActions.removeFromWishlist for
 * each sku in removedItems. saveResponse shows the all-items-added text only for the
 * wishListMultiple tag, and refresh drops the view.
 */
package com.app.pepperfry.checkout.presenter;

import com.app.pepperfry.R;
import com.app.pepperfry.analytics.lms.CartActionLMSRequestModel;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.productactions.ProductActions;
import com.app.pepperfry.cart.CartUpdateRequest;
import com.app.pepperfry.checkout.view.ErrorMessageView;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.ApiResponse;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.CartResponse2;
import com.app.pepperfry.util.TrackingMapper;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WishlistHandler extends BasePresenter<ErrorMessageView> {

    private static final String TAG = "b";
    private CartResponse2 wishlistResponse;

    /**
     * A null or empty list does nothing, not even onFinish; a non-empty list needs a view set.
     */
    public final void addAllToWishlist(List<String> productIds) {
        if (productIds != null && productIds.size() > 0) {
            view.onFinish();
            RequestExecutor requestExecutor = NetworkClient.getInstance();

            String url = UrlBuilder.buildUrl(ApiEndpoint.wishListMultiple.getApi(), null);
            ApiRequest request = new ApiRequest(url, "POST");
            List<String> productSkuList = new ArrayList<>();
            HashMap<String, CartActionLMSRequestModel.CartProductData> map = new HashMap<>();
            int index = 0;
            // Each sku maps to a model built with 1 and its list position, so [A, B, A] gives A→2
            // and B→1 in the map while productSkuList keeps all three entries.
            for (String productSku : productIds) {
                productSkuList.add(productSku);
                map.put(productSku, new CartActionLMSRequestModel.CartProductData(1, index, null, null, null, null));
                index++;
            }


            // The body carries the sku list, the string 1, and a removal model built from the map,
            // the list size and the label non_serviceable_pincode.
            final CartUpdateRequest cartUpdateRequest = new CartUpdateRequest(productSkuList, "1", TrackingMapper.buildRemovalRequest(map, productIds.size(), "non_serviceable_pincode"));

            request.body = JsonUtils.getGson().toJson(cartUpdateRequest);
            // The endpoint tag is carried in the tag field so the response can be matched back in
            // saveResponse.
            request.tag = ApiEndpoint.wishListMultiple.getTag();
            try {
                requestExecutor.execute(request, this);
            } catch (AppException e) {
                this.onError(e);
                e.printStackTrace();
            }

        }
    }


    @Override
    public final boolean parseResponse(final ApiResponse response) throws JsonParseException {
        if (response == null)
            return false;
        // Any tag is parsed here, and true is returned even when the parse gives null, so every
        // non-null response counts as handled.
        wishlistResponse = JsonUtils.fromJson(response.reasonPhrase, CartResponse2.class);
        if (wishlistResponse != null) {
            if (wishlistResponse.removedItems != null && !wishlistResponse.removedItems.isEmpty()) {
                for (String removedItemSku : wishlistResponse.removedItems) {
                    ProductActions.getInstance().removeFromWishlist(removedItemSku);
                }
            }
        }
        return true;

    }

    @Override
    public final void saveResponse(final ApiResponse response) {
        if (!isViewAttached())
            return;
        int tag = response.contentLength;
        this.view.onStart2();

        // onStart2 runs for any tag; the success text comes from the application context's string
        // resource.
        if (tag == ApiEndpoint.wishListMultiple.getTag()) {
            this.view.showError(PfApplication.getInstance().getApplicationContext().getString(R.string.all_items_added_to_wishlist));
        }
    }

    @Override
    public final void reportServerError(final int httpCode, final Throwable e, final int responseCode, final String errorMessage) {
        if (!isViewAttached())
            return;
        this.view.onStart2();
        // Errors only stop the loading state and pass the server message to the view.
        this.view.onError(errorMessage);
    }

    @Override
    public final void refresh() {
        // With the view dropped, a new view must be set before addAllToWishlist is called with a
        // non-empty list.
        view = null;
    }
}
