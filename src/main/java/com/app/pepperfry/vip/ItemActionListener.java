/*
 * Callback that receives a product item together with a string naming the action taken on it.
 */
package com.app.pepperfry.vip;

import com.app.pepperfry.vip.model2.VipConfigurableProduct;

public interface ItemActionListener {
    void onItemAction(VipConfigurableProduct item, String action);
}
