/*
 * Describes one placed order as Gson reads it: status and flags, amounts kept as strings, shipping
 * and billing contact and address, line items, and gift registry details. It travels between
 * Android components as a Parcel, and the constructor must read fields in the exact order
 * writeToParcel writes them. contributorList is not parceled, so it is null after a round trip.
 */
package com.app.pepperfry.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class OrderDetails implements Parcelable {

	/**
	 * The only constructor takes a Parcel, so instances parceled elsewhere are rebuilt through
	 * this creator.
	 */
	public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
		@Override
		public final OrderDetails createFromParcel(final Parcel in) {
			return new OrderDetails(in);
		}

		@Override
		public final OrderDetails[] newArray(final int size) {
			return new OrderDetails[size];
		}
	};

	@SerializedName("order_status")
	public String orderStatus;

	@SerializedName("entity_id")
	public String entityId;

	@SerializedName("status")
	public String status;

	/**
	 * Integer flag from the server that is not interpreted in this class.
	 */
	@SerializedName("allow_feedback")
	public int allowFeedback;

	/**
	 * Money values such as totalPaid, totalRefunded, amountDue and the summary parts are strings
	 * and are never parsed here.
	 */
	@SerializedName("total_paid")
	public String totalPaid;

	@SerializedName("increment_id")
	public String incrementId;

	@SerializedName("total_refunded")
	private String totalRefunded;

	@SerializedName("created_at")
	public String createdAt;

	@SerializedName("invoice_salt")
	private String invoiceSalt;

	@SerializedName("firstname")
	public String firstName;

	@SerializedName("lastname")
	public String lastName;

	@SerializedName("telephone")
	public String telephone;

	@SerializedName("billing_telephone")
	public String billingTelephone;

	/**
	 * Has no SerializedName, yet it is parceled between billingTelephone and billingFirstName like
	 * the mapped fields.
	 */
	public String alternatePhone;

	@SerializedName("billing_firstname")
	public String billingFirstName;

	@SerializedName("billing_lastname")
	public String billingLastName;

	public String billingEmail;

	@SerializedName("order_currency_code")
	private String currencyCode;

	/**
	 * Parceled as a typed list through OrderItem.CREATOR. A null list is written with a -1 length
	 * and read back as null, and an empty list comes back empty.
	 */
	@SerializedName("items")
	public ArrayList<OrderItem> items;

	@SerializedName("street")
	public String street;

	@SerializedName("city")
	public String city;

	@SerializedName("postcode")
	public String postcode;

	@SerializedName("region")
	public String region;

	@SerializedName("country_id")
	public String countryId;

	@SerializedName("billing_street")
	public String billingStreet;

	@SerializedName("billing_city")
	public String billingCity;

	@SerializedName("billing_postcode")
	public String billingPostcode;

	@SerializedName("billing_country_id")
	public String billingCountryId;

	@SerializedName("billing_region")
	public String billingRegion;

	@SerializedName("failed_message")
	public String failedMessage;

	@SerializedName("amount_due")
	private String amountDue;

	@SerializedName("is_order_failed")
	public boolean orderFailed;

	@SerializedName("order_again")
	public boolean orderAgain;

	@SerializedName("replacement_order")
	public boolean replacementOrder;

	@SerializedName("item_total")
	private String itemTotal;

	@SerializedName("coupon_discount")
	private String couponDiscount;

	@SerializedName("shipping_handling")
	private String shippingHandling;

	@SerializedName("grow_tree_donation")
	private String growTreeDonation;

	@SerializedName("taxes")
	private String taxes;

	@SerializedName("processing_fee")
	private String processingFee;

	@SerializedName("skip_refund_choices")
	public boolean skipRefundChoices;

	/**
	 * A single string here, unlike the list of the same name on the cart response.
	 */
	@SerializedName("price_summary")
	public String priceSummary;

	/**
	 * An int, unlike the string amounts, so it goes through writeInt and readInt.
	 */
	@SerializedName("cod_charges")
	private int codCharges;

	@SerializedName("show_order_again")
	public boolean showOrderAgain;

	/**
	 * Private, with no annotation and no accessor in this class. Like the three public flags below
	 * it, its value only moves through the Parcel.
	 */
	private boolean codEnabled;

	public boolean partiallyShipped;

	public boolean cancellable;

	public boolean returnable;

	/**
	 * Private and parceled with writeInt, and it stays 0 when absent from the JSON.
	 */
	@SerializedName("registry_id")
	private int registryId;

	@SerializedName("registry_type")
	public String registryType;

	@SerializedName("contributors")
	public String contributors;

	@SerializedName("contributors_url")
	private String contributorsUrl;

	@SerializedName("registry_note")
	public String registryNote;

	/**
	 * Set by Gson only: neither the Parcel constructor nor writeToParcel handles it.
	 */
	@SerializedName("contributor_list")
	public ArrayList<String> contributorList;

	/**
	 * Mirrors writeToParcel step for step, and each boolean is a single byte where nonzero means
	 * true. An extra string written before items, without the matching read, would make
	 * createTypedArrayList take that string's data as the list length.
	 */
	protected OrderDetails(Parcel in) {
		orderStatus = in.readString();
		entityId = in.readString();
		status = in.readString();
		allowFeedback = in.readInt();
		totalPaid = in.readString();
		incrementId = in.readString();
		totalRefunded = in.readString();
		createdAt = in.readString();
		invoiceSalt = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		telephone = in.readString();
		billingTelephone = in.readString();
		alternatePhone = in.readString();
		billingFirstName = in.readString();
		billingLastName = in.readString();
		billingEmail = in.readString();
		currencyCode = in.readString();
		items = in.createTypedArrayList(OrderItem.CREATOR);
		street = in.readString();
		city = in.readString();
		postcode = in.readString();
		region = in.readString();
		countryId = in.readString();
		billingStreet = in.readString();
		billingCity = in.readString();
		billingPostcode = in.readString();
		billingCountryId = in.readString();
		billingRegion = in.readString();
		failedMessage = in.readString();
		amountDue = in.readString();
		orderFailed = in.readByte() != 0;
		orderAgain = in.readByte() != 0;
		replacementOrder = in.readByte() != 0;
		itemTotal = in.readString();
		couponDiscount = in.readString();
		shippingHandling = in.readString();
		growTreeDonation = in.readString();
		taxes = in.readString();
		processingFee = in.readString();
		skipRefundChoices = in.readByte() != 0;
		priceSummary = in.readString();
		codCharges = in.readInt();
		showOrderAgain = in.readByte() != 0;
		codEnabled = in.readByte() != 0;
		partiallyShipped = in.readByte() != 0;
		cancellable = in.readByte() != 0;
		returnable = in.readByte() != 0;
		registryId = in.readInt();
		registryType = in.readString();
		contributors = in.readString();
		contributorsUrl = in.readString();
		registryNote = in.readString();
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * The write order is the contract with the Parcel constructor. Every field except
	 * contributorList is written, in declaration order.
	 */
	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(orderStatus);
		dest.writeString(entityId);
		dest.writeString(status);
		dest.writeInt(allowFeedback);
		dest.writeString(totalPaid);
		dest.writeString(incrementId);
		dest.writeString(totalRefunded);
		dest.writeString(createdAt);
		dest.writeString(invoiceSalt);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(telephone);
		dest.writeString(billingTelephone);
		dest.writeString(alternatePhone);
		dest.writeString(billingFirstName);
		dest.writeString(billingLastName);
		dest.writeString(billingEmail);
		dest.writeString(currencyCode);
		dest.writeTypedList(items);
		dest.writeString(street);
		dest.writeString(city);
		dest.writeString(postcode);
		dest.writeString(region);
		dest.writeString(countryId);
		dest.writeString(billingStreet);
		dest.writeString(billingCity);
		dest.writeString(billingPostcode);
		dest.writeString(billingCountryId);
		dest.writeString(billingRegion);
		dest.writeString(failedMessage);
		dest.writeString(amountDue);
		dest.writeByte((byte) (orderFailed ? 1 : 0));
		dest.writeByte((byte) (orderAgain ? 1 : 0));
		dest.writeByte((byte) (replacementOrder ? 1 : 0));
		dest.writeString(itemTotal);
		dest.writeString(couponDiscount);
		dest.writeString(shippingHandling);
		dest.writeString(growTreeDonation);
		dest.writeString(taxes);
		dest.writeString(processingFee);
		dest.writeByte((byte) (skipRefundChoices ? 1 : 0));
		dest.writeString(priceSummary);
		dest.writeInt(codCharges);
		dest.writeByte((byte) (showOrderAgain ? 1 : 0));
		dest.writeByte((byte) (codEnabled ? 1 : 0));
		dest.writeByte((byte) (partiallyShipped ? 1 : 0));
		dest.writeByte((byte) (cancellable ? 1 : 0));
		dest.writeByte((byte) (returnable ? 1 : 0));
		dest.writeInt(registryId);
		dest.writeString(registryType);
		dest.writeString(contributors);
		dest.writeString(contributorsUrl);
		dest.writeString(registryNote);
	}
}
