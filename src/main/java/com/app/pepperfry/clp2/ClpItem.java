/*
 * Gson model for one CLP card, which Android can also pass as a Parcelable. Gson builds it through
 * the no-argument constructor and fills fields from JSON. The parcel path writes the 19
 * constructor fields in a fixed order, and ClpItemCreator reads them back in that same order. The
 * nine fields from bannerLabel to presence are set only by Gson and take no part in the parcel,
 * the constructor, copy, equals, hashCode or toString.
 */
package com.app.pepperfry.clp2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.home.browse.model.BrowseModel;
import com.app.pepperfry.home.main.model.HomeUSPModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ClpItem implements Parcelable {
	@SerializedName("layoutName")
	public final String layoutName;
	@SerializedName("name")
	public final String name;
	@SerializedName("subHeading")
	public final String subHeading;
	@SerializedName("targetUrl")
	public final String targetUrl;
	@SerializedName("list")
	public final List<ClpSubItem> subItems;
	@SerializedName("images")
	public final String images;
	@SerializedName("tse")
	private final String tse;
	@SerializedName("share")
	public final String share;
	@SerializedName("minPrice")
	public final String minPrice;
	@SerializedName("image")
	public final String image;
	@SerializedName("content")
	public final String content;
	@SerializedName("userName")
	public final String userName;
	@SerializedName("userLocation")
	public final String userLocation;
	@SerializedName("testimonialType")
	public final String testimonialType;
	@SerializedName("heading")
	public final String heading;
	@SerializedName("subHeading2")
	public final String subHeading2;
	@SerializedName("expiry")
	public final String expiry;
	@SerializedName("bg_image")
	public final String bgImage;
	@SerializedName("details")
	public final BrowseModel details;
	/**
	 * This field and every field below it are outside the constructor, so a parceled copy or a
	 * copy() result has them null.
	 */
	@SerializedName("banner_label")
	public BannerLabel bannerLabel;
	@SerializedName("more_details")
	public ArrayList<HorizontalScrollItem> moreDetails;
	@SerializedName("top")
	public ArrayList<RecyclerViewHomeItem> top;
	@SerializedName("bottom")
	public ArrayList<RecyclerViewHomeItem> bottom;
	@SerializedName("slideContent")
	public ArrayList<HorizontalScrollItem> slideContent;
	@SerializedName("uspData")
	public ArrayList<HomeUSPModel> uspData;
	@SerializedName("brandsData")
	public List<BannerImage> brandsData;
	@SerializedName("footerData")
	public List<FooterLink> footerData;
	@SerializedName("presence")
	public String presence;

	/**
	 * Assigns each argument to its final field as given, with no null checks, so the list passed
	 * as subItems is shared with the caller rather than copied.
	 */
	public ClpItem(String layoutName, String name, String subHeading, String targetUrl, List<ClpSubItem> subItems,
				   String images, String tse, String share, String minPrice, String image, String content, String userName,
				   String userLocation, String testimonialType, String heading, String subHeading2, String expiry,
				   String bgImage, BrowseModel detailsModel) {
		this.layoutName = layoutName;
		this.name = name;
		this.subHeading = subHeading;
		this.targetUrl = targetUrl;
		this.subItems = subItems;
		this.images = images;
		this.tse = tse;
		this.share = share;
		this.minPrice = minPrice;
		this.image = image;
		this.content = content;
		this.userName = userName;
		this.userLocation = userLocation;
		this.testimonialType = testimonialType;
		this.heading = heading;
		this.subHeading2 = subHeading2;
		this.expiry = expiry;
		this.bgImage = bgImage;
		this.details = detailsModel;
	}

	// Used by Gson
	@SuppressWarnings("unused")
	public ClpItem() {
		// Starts every field at null; Gson then fills in whatever keys the JSON contains, and keys
		// that are missing stay null.
		this(null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors, so no content flags are reported.
		return 0;
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels a ClpItem, so
	 * the field must keep that name.
	 */
	public static final Creator<ClpItem> CREATOR = new ClpItemCreator();

	/**
	 * Creates {@link ClpItem} instances from a {@code Parcel}.
	 */
	public static final class ClpItemCreator implements Parcelable.Creator<ClpItem> {

		@Override
		public ClpItem createFromParcel(Parcel in) {
			// The reads must mirror writeToParcel exactly: four strings, then the subItems block,
			// then thirteen strings, then the details block. Reordering any read shifts every
			// later value into the wrong field.
			String layoutName = in.readString();
			String name = in.readString();
			String subHeading = in.readString();
			String targetUrl = in.readString();
			ArrayList<ClpSubItem> subItems = null;
			// A marker of 0 means the list was null and no size follows, so subItems stays null
			// instead of becoming empty. With marker 1 and size 2, for example, the next two
			// ClpSubItem records are read.
			if (in.readInt() != 0) {
				int subItemsSize = in.readInt();
				subItems = new ArrayList<>(subItemsSize);
				// Counts down from the size; a size of 0 skips the loop and leaves an empty list.
				for (int i = subItemsSize; i != 0; i--) {
					subItems.add((ClpSubItem) ClpSubItem.CREATOR.createFromParcel(in));
				}
			}
			String images = in.readString();
			String tse = in.readString();
			String share = in.readString();
			String minPrice = in.readString();
			String image = in.readString();
			String content = in.readString();
			String userName = in.readString();
			String userLocation = in.readString();
			String testimonialType = in.readString();
			String heading = in.readString();
			String subHeading2 = in.readString();
			String expiry = in.readString();
			String bgImage = in.readString();
			BrowseModel browseModel = null;
			// Uses the same 0/1 presence marker as the list, so a null details comes back as null.
			if (in.readInt() != 0) {
				browseModel = (BrowseModel) BrowseModel.CREATOR.createFromParcel(in);
			}
			return new ClpItem(layoutName, name, subHeading, targetUrl, subItems, images, tse, share, minPrice, image,
					content, userName, userLocation, testimonialType, heading, subHeading2, expiry, bgImage, browseModel);
		}

		@Override
		public ClpItem[] newArray(int size) {
			// Returns an array of the requested length with every slot null, as Parcelable.Creator
			// expects.
			return new ClpItem[size];
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(layoutName);
		dest.writeString(name);
		dest.writeString(subHeading);
		dest.writeString(targetUrl);
		// Writes 1 and then the size ahead of the items, so the reader knows that a list follows
		// and how many entries to read; a null list writes only 0.
		if (subItems != null) {
			dest.writeInt(1);
			dest.writeInt(subItems.size());
			for (ClpSubItem subItem : subItems) {
				// Each item is written inline with flags 0, so ClpSubItem's reader has to consume
				// exactly what this writer produced.
				subItem.writeToParcel(dest, 0);
			}
		} else {
			dest.writeInt(0);
		}
		dest.writeString(images);
		dest.writeString(tse);
		dest.writeString(share);
		dest.writeString(minPrice);
		dest.writeString(image);
		dest.writeString(content);
		dest.writeString(userName);
		dest.writeString(userLocation);
		dest.writeString(testimonialType);
		dest.writeString(heading);
		dest.writeString(subHeading2);
		dest.writeString(expiry);
		dest.writeString(bgImage);
		// Uses the same presence marker as subItems; the reader checks it before it calls
		// BrowseModel.CREATOR.
		if (details != null) {
			dest.writeInt(1);
			details.writeToParcel(dest, 0);
		} else {
			dest.writeInt(0);
		}
	}

	@Override
	public String toString() {
		// Labels subHeading2 as subHeadingTwo and details as browseModel, and leaves out the
		// Gson-only fields.
		return "ClpItem(layoutName=" + layoutName + ", name=" + name + ", subHeading=" + subHeading + ", targetUrl=" + targetUrl + ", subItems=" + subItems + ", images=" + images + ", tse=" + tse + ", share=" + share + ", minPrice=" + minPrice + ", image=" + image + ", content=" + content + ", userName=" + userName + ", userLocation=" + userLocation + ", testimonialType=" + testimonialType + ", heading=" + heading + ", subHeadingTwo=" + subHeading2 + ", expiry=" + expiry + ", bgImage=" + bgImage + ", browseModel=" + details + ")";
	}

	/**
	 * Copies {@code source}, taking each field from {@code source} where its bit in {@code i} is set.
	 */
	public static ClpItem copy(ClpItem source, String layoutName, String name, String subHeading, String targetUrl,
							   List subItems, String images, String tse, String share, String minPrice, String image,
							   String content, String userName, String userLocation, String testimonialType, String heading,
							   String subHeading2, String expiry, String bgImage, BrowseModel detailsModel, int i) {
		// Bit n of i, counting from 0 in constructor-parameter order, picks the value from source;
		// a clear bit picks the argument. For example, i = 3 keeps source's layoutName and name
		// and takes the other 17 from the arguments. i = 0 uses only the arguments, and i = 524287
		// (2^19 - 1) copies all 19 fields from source.
		return new ClpItem((i & 1) != 0 ? source.layoutName : layoutName, (i & 2) != 0 ? source.name : name, (i & 4) != 0 ? source.subHeading : subHeading, (i & 8) != 0 ? source.targetUrl : targetUrl, (i & 16) != 0 ? source.subItems : subItems, (i & 32) != 0 ? source.images : images, (i & 64) != 0 ? source.tse : tse, (i & 128) != 0 ? source.share : share, (i & 256) != 0 ? source.minPrice : minPrice, (i & 512) != 0 ? source.image : image, (i & 1024) != 0 ? source.content : content, (i & 2048) != 0 ? source.userName : userName, (i & 4096) != 0 ? source.userLocation : userLocation, (i & 8192) != 0 ? source.testimonialType : testimonialType, (i & 16384) != 0 ? source.heading : heading, (i & 32768) != 0 ? source.subHeading2 : subHeading2, (i & 65536) != 0 ? source.expiry : expiry, (i & 131072) != 0 ? source.bgImage : bgImage, (i & 262144) != 0 ? source.details : detailsModel);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ClpItem)) return false;
		ClpItem clpItem = (ClpItem) o;
		// Compares only the 19 constructor fields, each null-safely, so two items that differ only
		// in Gson-only fields such as top or presence are equal.
		return Intrinsics.areEqual(layoutName, clpItem.layoutName) &&
				Intrinsics.areEqual(name, clpItem.name) &&
				Intrinsics.areEqual(subHeading, clpItem.subHeading) &&
				Intrinsics.areEqual(targetUrl, clpItem.targetUrl) &&
				Intrinsics.areEqual(subItems, clpItem.subItems) &&
				Intrinsics.areEqual(images, clpItem.images) &&
				Intrinsics.areEqual(tse, clpItem.tse) &&
				Intrinsics.areEqual(share, clpItem.share) &&
				Intrinsics.areEqual(minPrice, clpItem.minPrice) &&
				Intrinsics.areEqual(image, clpItem.image) &&
				Intrinsics.areEqual(content, clpItem.content) &&
				Intrinsics.areEqual(userName, clpItem.userName) &&
				Intrinsics.areEqual(userLocation, clpItem.userLocation) &&
				Intrinsics.areEqual(testimonialType, clpItem.testimonialType) &&
				Intrinsics.areEqual(heading, clpItem.heading) &&
				Intrinsics.areEqual(subHeading2, clpItem.subHeading2) &&
				Intrinsics.areEqual(expiry, clpItem.expiry) &&
				Intrinsics.areEqual(bgImage, clpItem.bgImage) &&
				Intrinsics.areEqual(details, clpItem.details);
	}

	@Override
	public int hashCode() {
		// Folds the same 19 fields as equals, each null as 0, with result = 31 * result + h, so
		// equal items hash alike. For example, if only layoutName is set, the result is
		// layoutName.hashCode() times 31^18, with int overflow wrapping.
		int result = layoutName != null ? layoutName.hashCode() : 0;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (subHeading != null ? subHeading.hashCode() : 0);
		result = 31 * result + (targetUrl != null ? targetUrl.hashCode() : 0);
		result = 31 * result + (subItems != null ? subItems.hashCode() : 0);
		result = 31 * result + (images != null ? images.hashCode() : 0);
		result = 31 * result + (tse != null ? tse.hashCode() : 0);
		result = 31 * result + (share != null ? share.hashCode() : 0);
		result = 31 * result + (minPrice != null ? minPrice.hashCode() : 0);
		result = 31 * result + (image != null ? image.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (userName != null ? userName.hashCode() : 0);
		result = 31 * result + (userLocation != null ? userLocation.hashCode() : 0);
		result = 31 * result + (testimonialType != null ? testimonialType.hashCode() : 0);
		result = 31 * result + (heading != null ? heading.hashCode() : 0);
		result = 31 * result + (subHeading2 != null ? subHeading2.hashCode() : 0);
		result = 31 * result + (expiry != null ? expiry.hashCode() : 0);
		result = 31 * result + (bgImage != null ? bgImage.hashCode() : 0);
		result = 31 * result + (details != null ? details.hashCode() : 0);
		return result;
	}
}
