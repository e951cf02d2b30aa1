/*
 * Carries the server's cancellation result, parsed from JSON by its serialized names, between
 * screens as a Parcelable.
 */
package com.app.pepperfry.your_orders.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What the server shows once an item is cancelled: a logo, a title, an HTML message and the
 * closing button's text.
 */
public class CancellationSuccess implements Parcelable {
	@SerializedName("logo_url")
	public String logoUrl;
	@SerializedName("title")
	public String title;
	@SerializedName("message")
	public String message;
	@SerializedName("button_text")
	public String buttonText;

	protected CancellationSuccess( Parcel in ) {
		// Fields are read in the order writeToParcel writes them (logo, title, message, button
		// text); changing one order without the other mixes up the fields.
		logoUrl = in.readString();
		title = in.readString();
		message = in.readString();
		buttonText = in.readString();
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(logoUrl);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(buttonText);
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor.
		return 0;
	}

	public static final Creator<CancellationSuccess> CREATOR = new Creator<CancellationSuccess>() {
		@Override
		public CancellationSuccess createFromParcel( Parcel in ) {
			return new CancellationSuccess(in);
		}

		@Override
		public CancellationSuccess[] newArray( int size ) {
			return new CancellationSuccess[size];
		}
	};
}
