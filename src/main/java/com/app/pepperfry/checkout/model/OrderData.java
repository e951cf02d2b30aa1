/*
 * Gson model of an order or checkout response. It holds payment options, customer addresses, a set
 * of error blocks, cart items keyed by string, price summary rows, and wallet, charity and bespoke
 * fields. updateGrandTotal and updateOnlineShippingCharge each scan priceSummary for one tagged
 * row and copy its value, so they are meant to run after parsing.
 */
package com.app.pepperfry.checkout.model;

import com.app.pepperfry.cart.model.MessageResponse;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.data.remote.model.CouponCashback;
import com.app.pepperfry.data.model.CartItem;
import com.app.pepperfry.data.model.FormModel;
import com.app.pepperfry.data.model.InventoryError;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class OrderData
{
    @SerializedName("payment_options")
    public List<PaymentGroup> paymentOptions;

    @SerializedName("bespoke_details")
    public PaymentSection bespokeDetails;

    @SerializedName("customer_data")
    public CustomerData customerData;
    @SerializedName("address_error")
    public ServiceabilityAlert addressError;
    @SerializedName("assembly_error")
    public ServiceabilityAlert assemblyError;
    @SerializedName("b2b_error")
    public FormModel.FormBlock b2bError;
    @SerializedName("cod_details")
    public CodDetails codDetails;
    @SerializedName("oos_error")
    public MessageResponse oosError;
    @SerializedName("coupon_error")
    public MessageResponse couponError;
    @SerializedName("inventory_error")
    public InventoryError inventoryError;
    @SerializedName("cart_error")
    public MessageResponse cartError;
    /**
     * Keyed by string, as the keys of the JSON object arrive.
     */
    @SerializedName("cart_items")
    public Map<String, CartItem> cartItems;
    /**
     * Unlike its neighbours, this key is camelCase, so the JSON must use priceSummary exactly.
     */
    @SerializedName("priceSummary")
    public List<PriceSummaryItem> priceSummary;
    public long grandTotal;

    /**
     * Example: with rows tagged subtotal and then GRAND_TOTAL, the second matches despite the case
     * and the loop stops there. A null summary returns at once and leaves grandTotal unchanged.
     */
    public final void updateGrandTotal()
    {
        if (priceSummary == null)
        {
            return;
        }

        // Every row checked needs a non-null tag, or equalsIgnoreCase throws.
        for (PriceSummaryItem item : priceSummary)
        {
            if (item.tag.equalsIgnoreCase("grand_total"))
            {
                grandTotal = item.getValueAsInt();
                break;
            }
        }
    }

    /**
     * Set only by updateOnlineShippingCharge, from the int value of the online_shipping_charge row
     * widened to float.
     */
    private float onlineShippingCharge;

    public final void updateOnlineShippingCharge()
    {
        if (priceSummary == null)
        {
            return;
        }

        // Same first-match scan as updateGrandTotal. With no matching row, the previous value
        // stays.
        for (PriceSummaryItem item : priceSummary)
        {
            if (item.tag.equalsIgnoreCase("online_shipping_charge"))
            {
                onlineShippingCharge = item.getValueAsInt();
                break;
            }
        }
    }

    @SerializedName("coupon_cashback")
    public CouponCashback couponCashback;

    @SerializedName("pfwallet_option_id")
    public long pfwalletOptionId;

    @SerializedName("pfwallet_amount")
    public long pfwalletAmount;

    @SerializedName("shipping_postalcode")
    public String shippingPostalcode;

    @SerializedName("is_charity")
    public boolean isCharity;

    @SerializedName("is_bespoke")
    public boolean isBespoke;

    @SerializedName("payment_method_label")
    public String paymentMethodLabel;

    @SerializedName("shipping_address_label")
    public String shippingAddressLabel;

    @SerializedName("billing_address_label")
    public String billingAddressLabel;

    @SerializedName("amount_payable")
    public int amountPayable;

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_entity_id")
    public int orderEntityId;
}
