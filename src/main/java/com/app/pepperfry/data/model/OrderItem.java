/*
 * One ordered item, filled by Gson from order JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same fields in the same fixed
 * order, storing booleans as bytes and ints directly. Only itemRating is not carried through the
 * parcel. isRatingPending and isRentalItem turn the raw rating and rental fields into yes/no
 * answers.
 */
package com.app.pepperfry.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class OrderItem implements Parcelable {

    @SerializedName("special_price")
    private String specialPrice;
    @SerializedName("promo_message")
    private String promoMessage;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("qty_ordered")
    public int quantityOrdered;

    @SerializedName("delivery_by")
    public String deliveryBy;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("show_track_order")
    public boolean showTrackOrder;

    @SerializedName("vip_link")
    public String vipLink;

    @SerializedName("sku")
    public String sku;

    @SerializedName("name")
    public String itemName;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("product_id")
    private String productId;


    @SerializedName("shipped_date")
    private String shippedDate;

    @SerializedName("sent_via")
    private String sentVia;

    @SerializedName("price")
    public String price;

    @SerializedName("awb_number")
    private String awbNumber;

    @SerializedName("status_msg")
    public String statusMessage;

    @SerializedName("item_status")
    public String itemStatus;

    @SerializedName("return_status")
    public String returnStatus;

    @SerializedName("is_return_item")
    public boolean isReturnItem;

    @SerializedName("has_invoice")
    private String hasInvoice;

    @SerializedName("invoice_link")
    public String invoiceLink;

    /**
     * itemRating is never written to the parcel. An item rebuilt from a parcel therefore has null
     * here, and isRatingPending returns false for it.
     */
    @SerializedName("item_rating")
    public ItemRating itemRating;

    @SerializedName("return_reason_message")
    public String returnReasonMessage;

    @SerializedName("pre_shipment_status")
    public String preShipmentStatus;

    @SerializedName("sub_status")
    public String subStatus;

    @SerializedName("refund_reason")
    private String refundReason;

    @SerializedName("is_rental")
    private int isRental;

    @SerializedName("tenureText")
    public String tenureText;

    @SerializedName("rentalPeriod")
    public String rentalPeriod;

    private int spareIntOne;
    private int spareIntTwo;

    @SerializedName("is_contribution")
    public boolean isContribution;

    @SerializedName("b2b_flag")
    public boolean isB2bFlag;

    @SerializedName("book_appointment")
    public int bookAppointment;

    @SerializedName("book_appointment_url")
    public String bookAppointmentUrl;

    /**
     * Each read must match writeToParcel field for field and type for type. Adding, removing or
     * reordering a field on one side only shifts every later value, for example putting a price
     * string into statusMessage. Booleans come back true for any nonzero byte.
     */
    protected OrderItem(Parcel in) {
        itemId = in.readString();
        orderId = in.readString();
        productId = in.readString();
        deliveryBy = in.readString();
        imagePath = in.readString();
        vipLink = in.readString();
        sku = in.readString();
        itemName = in.readString();
        quantityOrdered = in.readInt();
        price = in.readString();
        shippedDate = in.readString();
        sentVia = in.readString();
        awbNumber = in.readString();
        statusMessage = in.readString();
        itemStatus = in.readString();
        isReturnItem = in.readByte() != 0;
        returnStatus = in.readString();
        hasInvoice = in.readString();
        invoiceLink = in.readString();
        returnReasonMessage = in.readString();
        subStatus = in.readString();
        showTrackOrder = in.readByte() != 0;
        refundReason = in.readString();
        isRental = in.readInt();
        tenureText = in.readString();
        rentalPeriod = in.readString();
        preShipmentStatus = in.readString();
        spareIntOne = in.readInt();
        spareIntTwo = in.readInt();
        isContribution = in.readByte() != 0;
        specialPrice = in.readString();
        promoMessage = in.readString();
        isB2bFlag = in.readByte() != 0;
        bookAppointment = in.readInt();
        bookAppointmentUrl = in.readString();
    }

    /**
     * Gson can build instances through this no-argument constructor before setting the fields.
     */
    public OrderItem() {
    }

    /**
     * Android uses CREATOR to rebuild items from a parcel. newArray supplies a correctly typed
     * array of the requested size.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    /**
     * True only when a rating exists, its status is exactly "1", and its result map is null or
     * empty. A rating with a null status throws NullPointerException here.
     */
    public boolean isRatingPending() {
        return itemRating != null && itemRating.status.equals("1")
                && (itemRating.ratingResult == null || itemRating.ratingResult.isEmpty());
    }

    public boolean isRentalItem() {
        // Any positive value counts as rental. For example, 1 gives true, while 0 or -1 gives
        // false.
        return (isRental > 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout the Parcel constructor reads back. The booleans
        // isReturnItem, showTrackOrder, isContribution and isB2bFlag go out as byte 1 or 0.
        dest.writeString(itemId);
        dest.writeString(orderId);
        dest.writeString(productId);
        dest.writeString(deliveryBy);
        dest.writeString(imagePath);
        dest.writeString(vipLink);
        dest.writeString(sku);
        dest.writeString(itemName);
        dest.writeInt(quantityOrdered);
        dest.writeString(price);
        dest.writeString(shippedDate);
        dest.writeString(sentVia);
        dest.writeString(awbNumber);
        dest.writeString(statusMessage);
        dest.writeString(itemStatus);
        dest.writeByte((byte) (isReturnItem ? 1 : 0));
        dest.writeString(returnStatus);
        dest.writeString(hasInvoice);
        dest.writeString(invoiceLink);
        dest.writeString(returnReasonMessage);
        dest.writeString(subStatus);
        dest.writeByte((byte) (showTrackOrder ? 1 : 0));

        dest.writeString(refundReason);
        dest.writeInt(isRental);
        dest.writeString(tenureText);
        dest.writeString(rentalPeriod);
        dest.writeString(preShipmentStatus);
        dest.writeInt(spareIntOne);
        dest.writeInt(spareIntTwo);
        dest.writeByte((byte) (isContribution ? 1 : 0));
        dest.writeString(specialPrice);

        dest.writeString(promoMessage);

        dest.writeByte((byte) (isB2bFlag ? 1 : 0));
        dest.writeInt(bookAppointment);
        dest.writeString(bookAppointmentUrl);
    }

    /**
     * ratingResult is package-visible so isRatingPending can read it. A null or empty map means no
     * rating result yet.
     */
    public final class ItemRating {
        @SerializedName("status")
        public String status;

        @SerializedName("rating_result")
        Map<String, String> ratingResult;

        public ItemRating() {
        }
    }
}
