/*
 * Models a cancellation dialog deserialized by Gson from JSON keys (header, options, note,
 * wallet_consent, consent_labels) and passed between Android components as a Parcelable. The outer
 * class nests two Parcelable types: ReasonOption entries in a typed list and a ConsentLabels pair.
 * Each writeToParcel and its matching Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back strictly in sequence.
 */
package com.app.pepperfry.your_orders.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancellationDialog implements Parcelable {
	@SerializedName("header")
	public String header;
	@SerializedName("options")
	public List<ReasonOption> options;
	@SerializedName("note")
	public String note;
	@SerializedName("wallet_consent")
	public String walletConsent;
	@SerializedName("consent_labels")
	public ConsentLabels consentLabels;
	/**
	 * Has no SerializedName annotation. In the parcel it travels as a single byte written last.
	 */
	public boolean enabled;

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	 * every later read.
	 */
	protected CancellationDialog( Parcel in ) {
		header = in.readString();
		// Pairs with writeTypedList. A null list is written as a -1 count and comes back as null
		// rather than as an empty list.
		options = in.createTypedArrayList(ReasonOption.CREATOR);
		note = in.readString();
		walletConsent = in.readString();
		// Nested Parcelable read with its own class loader so the static CREATOR can be found; a
		// null written by writeParcelable reads back as null.
		consentLabels = in.readParcelable(ConsentLabels.class.getClassLoader());
		enabled = in.readByte()!=0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(header);
		dest.writeTypedList(options);
		dest.writeString(note);
		dest.writeString(walletConsent);
		dest.writeParcelable(consentLabels, flags);
		// Booleans are stored as 1 or 0 and decoded as "any non-zero byte is true".
		dest.writeByte((byte)(enabled?1:0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CancellationDialog> CREATOR = new Creator<CancellationDialog>() {
		@Override
		public CancellationDialog createFromParcel( Parcel in ) {
			return new CancellationDialog(in);
		}

		@Override
		public CancellationDialog[] newArray( int size ) {
			return new CancellationDialog[size];
		}
	};

	/**
	 * Holds the two consent button texts, parceled as yes then no.
	 */
	public static class ConsentLabels implements Parcelable {
		@SerializedName("yes")
		public String yes;
		@SerializedName("no")
		public String no;

		protected ConsentLabels( Parcel in ) {
			yes = in.readString();
			no = in.readString();
		}

		public static final Creator<ConsentLabels> CREATOR = new Creator<ConsentLabels>() {
			@Override
			public ConsentLabels createFromParcel( Parcel in ) {
				return new ConsentLabels(in);
			}

			@Override
			public ConsentLabels[] newArray( int size ) {
				return new ConsentLabels[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel( Parcel parcel, int i ) {
			parcel.writeString(yes);
			parcel.writeString(no);
		}
	}

	public static final class ReasonOption implements Parcelable {

		@SerializedName("id")
		public String id;
		@SerializedName("name")
		public String name;

		protected ReasonOption( Parcel in ) {
			id = in.readString();
			name = in.readString();
		}

		@Override
		public void writeToParcel( Parcel dest, int flags ) {
			dest.writeString(id);
			dest.writeString(name);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<ReasonOption> CREATOR = new Creator<ReasonOption>() {
			@Override
			public ReasonOption createFromParcel( Parcel in ) {
				return new ReasonOption(in);
			}

			@Override
			public ReasonOption[] newArray( int size ) {
				return new ReasonOption[size];
			}
		};

		/**
		 * Prints the name field under the label reason.
		 */
		@Override
		public String toString() {
			return "ItemCancellationReason{" +
					"id='" + id + '\'' +
					", reason='" + name + '\'' +
					'}';
		}
	}

}
