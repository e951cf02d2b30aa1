/*
 * Bundles the cancellation dialog and the refund choices returned as one JSON object. Both are
 * parceled as nested Parcelables, so either may be null on both sides of a parcel round trip.
 */
package com.app.pepperfry.your_orders.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationPayload implements Parcelable {
	@SerializedName("cancellation_dialog")
	public CancellationDialog cancellationDialog;
	@SerializedName("refund_choices")
	public RefundChoices refundChoices;

	/**
	 * Dialog first, then refund choices: the same order as writeToParcel. Any added field must go
	 * at the same position in both methods.
	 */
	protected CancellationPayload( Parcel in ) {
		cancellationDialog = in.readParcelable(CancellationDialog.class.getClassLoader());
		refundChoices = in.readParcelable(RefundChoices.class.getClassLoader());
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeParcelable(cancellationDialog, flags);
		dest.writeParcelable(refundChoices, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CancellationPayload> CREATOR = new Creator<CancellationPayload>() {
		@Override
		public CancellationPayload createFromParcel( Parcel in ) {
			return new CancellationPayload(in);
		}

		@Override
		public CancellationPayload[] newArray( int size ) {
			return new CancellationPayload[size];
		}
	};
}
