/*
 * Models the refund step parsed by Gson: a header, a list of RefundOption entries, proceed button
 * text and FAQ details. The outer class and both nested types are Parcelable. Every constructor
 * reads its fields in the order its writeToParcel writes them, so the two must change together.
 */
package com.app.pepperfry.your_orders.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundChoices implements Parcelable {
	@SerializedName("header")
	public String header;
	@SerializedName("options")
	public List<RefundOption> options;
	@SerializedName("proceed_button_text")
	public String proceedButtonText;
	@SerializedName("faq_details")
	public FaqDetails faqDetails;

	/**
	 * Read order mirrors writeToParcel: header, options, button text, then FAQ details.
	 */
	protected RefundChoices( Parcel in ) {
		header = in.readString();
		// createTypedArrayList uses RefundOption.CREATOR for each element. A list written as null
		// returns null.
		options = in.createTypedArrayList(RefundOption.CREATOR);
		proceedButtonText = in.readString();
		// Written last, after all strings and the list, so it must also be read last.
		faqDetails = in.readParcelable(FaqDetails.class.getClassLoader());
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(header);
		dest.writeTypedList(options);
		dest.writeString(proceedButtonText);
		dest.writeParcelable(faqDetails, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RefundChoices> CREATOR = new Creator<RefundChoices>() {
		@Override
		public RefundChoices createFromParcel( Parcel in ) {
			return new RefundChoices(in);
		}

		@Override
		public RefundChoices[] newArray( int size ) {
			return new RefundChoices[size];
		}
	};

	/**
	 * One selectable refund option; selected is carried as the fourth parcel value.
	 */
	public static final class RefundOption implements Parcelable {
		@SerializedName("id")
		public String id;
		@SerializedName("label")
		public String label;
		@SerializedName("text")
		public String text;
		@SerializedName("selected")
		public boolean selected;

		protected RefundOption( Parcel in ) {
			id = in.readString();
			label = in.readString();
			text = in.readString();
			// Any non-zero byte reads as selected; writeToParcel only ever writes 1 or 0.
			selected = in.readByte()!=0;
		}

		@Override
		public void writeToParcel( Parcel dest, int flags ) {
			dest.writeString(id);
			dest.writeString(label);
			dest.writeString(text);
			dest.writeByte((byte)(selected?1:0));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<RefundOption> CREATOR = new Creator<RefundOption>() {
			@Override
			public RefundOption createFromParcel( Parcel in ) {
				return new RefundOption(in);
			}

			@Override
			public RefundOption[] newArray( int size ) {
				return new RefundOption[size];
			}
		};
	}

	/**
	 * FAQ link text and its target URL, parceled as text then targetUrl.
	 */
	public static class FaqDetails implements Parcelable {
		@SerializedName("text")
		public String text;
		@SerializedName("target_url")
		public String targetUrl;

		protected FaqDetails( Parcel in ) {
			text = in.readString();
			targetUrl = in.readString();
		}

		public static final Creator<FaqDetails> CREATOR = new Creator<FaqDetails>() {
			@Override
			public FaqDetails createFromParcel( Parcel in ) {
				return new FaqDetails(in);
			}

			@Override
			public FaqDetails[] newArray( int size ) {
				return new FaqDetails[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel( Parcel dest, int flags ) {
			dest.writeString(text);
			dest.writeString(targetUrl);
		}
	}
}
