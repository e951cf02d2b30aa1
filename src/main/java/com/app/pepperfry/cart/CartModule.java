package com.app.pepperfry.cart;

import com.app.pepperfry.productactions.ProductActions;
import com.app.pepperfry.productactions.ProductActionsViewModel;

/**
 * Gives screens outside the cart their way into it: the shared product actions, which add products
 * to the cart and take them out.
 */
public final class CartModule {

    private CartModule() {
    }

    public static ProductActionsViewModel getRepository() {
        return ProductActions.getInstance();
    }
}
