/*
 * Holds one cart line as Gson reads it from the server, and carries it between Android components
 * as a Parcel. The Parcel constructor and writeToParcel handle the same fields in the same order,
 * and equals and hashCode cover exactly that field set, so a new field has to be added to all four
 * in matching position. isAvailable and hasEnoughStock derive stock state from itemAvailable,
 * availableQuantity and itemQuantity, and clone gives a shallow copy.
 */
package com.app.pepperfry.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.pepperfry.common.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CartItem implements Parcelable, Cloneable {

	/**
	 * Android finds this static field by name to recreate items. createFromParcel defers to the
	 * Parcel constructor, so it reads back whatever writeToParcel wrote.
	 */
	public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
		@Override
		public final CartItem createFromParcel(final Parcel in) {
			return new CartItem(in);
		}

		@Override
		public final CartItem[] newArray(final int size) {
			return new CartItem[size];
		}
	};
	/**
	 * Private with no accessor in this class, like cashPay and freeShipping. Here it is only
	 * parceled, compared, hashed and printed.
	 */
	@SerializedName("is_partpay")
	private boolean partPay;

	@SerializedName("is_cbc")
	private boolean cashPay;

	@SerializedName("id")
	public String itemId;

	@SerializedName("name")
	public String itemName;

	@SerializedName("image")
	public String itemImage;

	@SerializedName("url")
	public String itemUrl;

	@SerializedName("avl_qty")
	public int availableQuantity;

	@SerializedName("qty")
	public int itemQuantity;

	/**
	 * Kept as the raw int from cod_flag, and no value of it is interpreted within this class.
	 */
	@SerializedName("cod_flag")
	public int codFlag;

	@SerializedName("free_shipping")
	private boolean freeShipping;

	@SerializedName("delivery_date")
	public String shipDate;

	/**
	 * Float list price used by getFormattedPrice. offerPrice is a separate whole-number long, and
	 * neither is derived from the other here.
	 */
	@SerializedName("price")
	public float itemPrice;

	@SerializedName("offer_price")
	public long offerPrice;

	@SerializedName("is_in_stock")
	public boolean itemAvailable;

	@SerializedName("assembly")
	public String assemblyMessage;

	@SerializedName("discount")
	public String discount;

	@SerializedName("brands_name")
	public String brandName;

	@SerializedName("is_giftcard")
	public boolean giftCard;

	@SerializedName("giftcard_details")
	public GiftCardDetails giftCardDetails;

	@SerializedName("is_rental")
	public boolean rental;

	@SerializedName("tenureText")
	public String tenureText;

	@SerializedName("tenure")
	public String tenure;

	@SerializedName("warranty")
	public String warranty;

	@SerializedName("cod_text")
	public String codText;

	@SerializedName("total_price")
	public String totalPrice;

	@SerializedName("category")
	public String category;

	@SerializedName("coupon_code")
	public String couponCode;

	@SerializedName("b2b_flag")
	public boolean b2bFlag;

	/**
	 * Has no SerializedName annotation. resetInitialQuantity sets it to itemQuantity, and it is
	 * parceled and takes part in equals and hashCode like the mapped fields.
	 */
	public int initialQuantity;

	@SerializedName("inventory_change_message")
	public String inventoryChangeMessage;

	/**
	 * registryId, registryInfo, inventoryChangeMessage and assemblyNote are set only by Gson. They
	 * are neither parceled nor compared, so after a parcel round trip they are 0 or null.
	 */
	@SerializedName("registry_id")
	public int registryId;

	@SerializedName("registry_info")
	public NamedRange registryInfo;

	@SerializedName("assembly_note")
	public String assemblyNote;

	public CartItem() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes, and each boolean is one byte where any
	 * nonzero value means true. Moving or dropping a read without the matching write shifts every
	 * later field onto the wrong data.
	 */
	protected CartItem(final Parcel in) {
		partPay = in.readByte() != 0;
		cashPay = in.readByte() != 0;
		itemId = in.readString();
		itemName = in.readString();
		itemImage = in.readString();
		itemUrl = in.readString();
		availableQuantity = in.readInt();
		itemQuantity = in.readInt();
		codFlag = in.readInt();
		freeShipping = in.readByte() != 0;
		shipDate = in.readString();
		itemPrice = in.readFloat();
		offerPrice = in.readLong();
		itemAvailable = in.readByte() != 0;
		assemblyMessage = in.readString();
		discount = in.readString();
		brandName = in.readString();
		giftCard = in.readByte() != 0;
		// GiftCardDetails parcels its type, sender and receiver.
		giftCardDetails = in.readParcelable(GiftCardDetails.class.getClassLoader());
		rental = in.readByte() != 0;
		tenureText = in.readString();
		tenure = in.readString();
		warranty = in.readString();
		codText = in.readString();
		totalPrice = in.readString();
		category = in.readString();
		couponCode = in.readString();
		b2bFlag = in.readByte() != 0;
		initialQuantity = in.readInt();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeByte((byte) (partPay ? 1 : 0));
		dest.writeByte((byte) (cashPay ? 1 : 0));
		dest.writeString(itemId);
		dest.writeString(itemName);
		dest.writeString(itemImage);
		dest.writeString(itemUrl);
		dest.writeInt(availableQuantity);
		dest.writeInt(itemQuantity);
		dest.writeInt(codFlag);
		dest.writeByte((byte) (freeShipping ? 1 : 0));
		dest.writeString(shipDate);
		dest.writeFloat(itemPrice);
		dest.writeLong(offerPrice);
		dest.writeByte((byte) (itemAvailable ? 1 : 0));
		dest.writeString(assemblyMessage);
		dest.writeString(discount);
		dest.writeString(brandName);
		dest.writeByte((byte) (giftCard ? 1 : 0));
		// writeParcelable records the class name before the data, so a null giftCardDetails is
		// written as null and readParcelable returns null for it.
		dest.writeParcelable(giftCardDetails, flags);
		dest.writeByte((byte) (rental ? 1 : 0));
		dest.writeString(tenureText);
		dest.writeString(tenure);
		dest.writeString(warranty);
		dest.writeString(codText);
		dest.writeString(totalPrice);
		dest.writeString(category);
		dest.writeString(couponCode);
		dest.writeByte((byte) (b2bFlag ? 1 : 0));
		dest.writeInt(initialQuantity);
	}

	/**
	 * Snapshots the current quantity: itemQuantity 3 makes initialQuantity 3. Later edits to
	 * itemQuantity leave the snapshot unchanged until this is called again.
	 */
	public final void resetInitialQuantity() {
		initialQuantity = itemQuantity;
	}

	public final String getDiscount() {
		return discount;
	}

	public final String getItemId() {
		return itemId;
	}

	public final int getItemQuantity() {
		return itemQuantity;
	}

	/**
	 * Needs both the in-stock flag and at least one unit. itemAvailable true with
	 * availableQuantity 0 gives false, and itemAvailable false with availableQuantity 10 also
	 * gives false.
	 */
	public final boolean isAvailable() {
		return itemAvailable && availableQuantity > 0;
	}

	/**
	 * Checks stock against the quantity in the cart rather than against one unit.
	 * availableQuantity 3 with itemQuantity 5 gives false, and 5 with 5 gives true.
	 */
	public final boolean hasEnoughStock() {
		return itemAvailable && availableQuantity >= itemQuantity;
	}

	/**
	 * Shallow copy from Object.clone. Primitive and String fields are independent, but the copy
	 * shares the same giftCardDetails and registryInfo objects as the original.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Uses itemPrice, not offerPrice. For a price of 1499.0 the result is "Rs. " followed by
	 * StringUtils.formatFloat(1499.0).
	 */
	public final String getFormattedPrice() {
		return "Rs. " + StringUtils.formatFloat(itemPrice);
	}

	/**
	 * Labels differ from field names: tenureText prints as tenure, and tenure prints as
	 * tenureNode. The registry, inventory message and assembly note fields are left out.
	 */
	@Override
	public final String toString() {
		return "CartItemModel{" +
				"isPartPay=" + partPay +
				", isCashPay=" + cashPay +
				", itemId='" + itemId + '\'' +
				", itemName='" + itemName + '\'' +
				", itemImage='" + itemImage + '\'' +
				", itemUrl='" + itemUrl + '\'' +
				", availableQuantity=" + availableQuantity +
				", itemQuantity=" + itemQuantity +
				", isCODFlag=" + codFlag +
				", isFreeShipping=" + freeShipping +
				", shipDate='" + shipDate + '\'' +
				", itemPrice=" + itemPrice +
				", offerPrice=" + offerPrice +
				", isItemAvailable=" + itemAvailable +
				", assemblyMessage='" + assemblyMessage + '\'' +
				", discount='" + discount + '\'' +
				", brandname='" + brandName + '\'' +
				", is_giftcard=" + giftCard +
				", giftCarddata=" + giftCardDetails +
				", is_rental=" + rental +
				", tenure='" + tenureText + '\'' +
				", tenureNode='" + tenure + '\'' +
				", warranty='" + warranty + '\'' +
				", codText='" + codText + '\'' +
				", totalPrice='" + totalPrice + '\'' +
				", category='" + category + '\'' +
				", coupon='" + couponCode + '\'' +
				", isB2b=" + b2bFlag +
				", itemInitialQuantity=" + initialQuantity +
				'}';
	}

	/**
	 * Compares exactly the parceled and hashed fields, so items that differ only in registry data,
	 * inventoryChangeMessage or assemblyNote are equal. GiftCardDetails does not override equals,
	 * so giftCardDetails matches only when both sides hold the same object or both are null.
	 */
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CartItem cartItem = (CartItem) o;

		if (partPay != cartItem.partPay) {
			return false;
		}
		if (cashPay != cartItem.cashPay) {
			return false;
		}
		if (availableQuantity != cartItem.availableQuantity) {
			return false;
		}
		if (itemQuantity != cartItem.itemQuantity) {
			return false;
		}
		if (codFlag != cartItem.codFlag) {
			return false;
		}
		if (freeShipping != cartItem.freeShipping) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
		if (Float.compare(cartItem.itemPrice, itemPrice) != 0) {
			return false;
		}
		if (offerPrice != cartItem.offerPrice) {
			return false;
		}
		if (itemAvailable != cartItem.itemAvailable) {
			return false;
		}
		if (giftCard != cartItem.giftCard) {
			return false;
		}
		if (rental != cartItem.rental) {
			return false;
		}
		if (b2bFlag != cartItem.b2bFlag) {
			return false;
		}
		if (initialQuantity != cartItem.initialQuantity) {
			return false;
		}
		if (!Objects.equals(itemId, cartItem.itemId)) {
			return false;
		}
		if (!Objects.equals(itemName, cartItem.itemName)) {
			return false;
		}
		if (!Objects.equals(itemImage, cartItem.itemImage)) {
			return false;
		}
		if (!Objects.equals(itemUrl, cartItem.itemUrl)) {
			return false;
		}
		if (!Objects.equals(shipDate, cartItem.shipDate)) {
			return false;
		}
		if (!Objects.equals(assemblyMessage, cartItem.assemblyMessage)) {
			return false;
		}
		if (!Objects.equals(discount, cartItem.discount)) {
			return false;
		}
		if (!Objects.equals(brandName, cartItem.brandName)) {
			return false;
		}
		if (!Objects.equals(giftCardDetails, cartItem.giftCardDetails)) {
			return false;
		}
		if (!Objects.equals(tenureText, cartItem.tenureText)) {
			return false;
		}
		if (!Objects.equals(tenure, cartItem.tenure)) {
			return false;
		}
		if (!Objects.equals(warranty, cartItem.warranty)) {
			return false;
		}
		if (!Objects.equals(codText, cartItem.codText)) {
			return false;
		}
		if (!Objects.equals(totalPrice, cartItem.totalPrice)) {
			return false;
		}
		if (!Objects.equals(category, cartItem.category)) {
			return false;
		}
		return Objects.equals(couponCode, cartItem.couponCode);
	}

	/**
	 * Folds the equals fields in as result = 31 * result + fieldHash, and int overflow simply
	 * wraps. All inputs are mutable, so an item changed while it is a HashMap key or a HashSet
	 * member will not be found again.
	 */
	@Override
	public final int hashCode() {
		int result = partPay ? 1 : 0;
		result = 31 * result + (cashPay ? 1 : 0);
		result = 31 * result + Objects.hashCode(itemId);
		result = 31 * result + Objects.hashCode(itemName);
		result = 31 * result + Objects.hashCode(itemImage);
		result = 31 * result + Objects.hashCode(itemUrl);
		result = 31 * result + availableQuantity;
		result = 31 * result + itemQuantity;
		result = 31 * result + codFlag;
		result = 31 * result + (freeShipping ? 1 : 0);
		result = 31 * result + Objects.hashCode(shipDate);
		// 0.0f and -0.0f both compare == to 0.0f and hash to 0. Any other price hashes to its bit
		// pattern, so 1.0f contributes 0x3F800000.
		result = 31 * result + (itemPrice != 0.0f ? Float.floatToIntBits(itemPrice) : 0);
		// Mixes the high and low 32 bits of the long, as Long.hashCode does.
		result = 31 * result + (int) (offerPrice ^ (offerPrice >>> 32));
		result = 31 * result + (itemAvailable ? 1 : 0);
		result = 31 * result + Objects.hashCode(assemblyMessage);
		result = 31 * result + Objects.hashCode(discount);
		result = 31 * result + Objects.hashCode(brandName);
		result = 31 * result + (giftCard ? 1 : 0);
		result = 31 * result + Objects.hashCode(giftCardDetails);
		result = 31 * result + (rental ? 1 : 0);
		result = 31 * result + Objects.hashCode(tenureText);
		result = 31 * result + Objects.hashCode(tenure);
		result = 31 * result + Objects.hashCode(warranty);
		result = 31 * result + Objects.hashCode(codText);
		result = 31 * result + Objects.hashCode(totalPrice);
		result = 31 * result + Objects.hashCode(category);
		result = 31 * result + Objects.hashCode(couponCode);
		result = 31 * result + (b2bFlag ? 1 : 0);
		result = 31 * result + initialQuantity;
		return result;
	}
}
