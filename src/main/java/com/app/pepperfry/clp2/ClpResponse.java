/*
 * Gson model for one CLP page: a maximum page number, a title and the list of cards. equals
 * compares all three, with cards compared element by element through List.equals. hashCode starts
 * from maxPageNumber and then folds in title and cards, treating null as 0.
 */
package com.app.pepperfry.clp2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ClpResponse {
	@SerializedName("maxPageNumber")
	public int maxPageNumber;

	@SerializedName("title")
	public String title;

	@SerializedName("cards")
	public List<ClpItem> cards;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ClpResponse)) return false;
		ClpResponse clpItem = (ClpResponse) o;
		return maxPageNumber == clpItem.maxPageNumber &&
				Intrinsics.areEqual(title, clpItem.title) &&
				Intrinsics.areEqual(cards, clpItem.cards);
	}

	@Override
	public int hashCode() {
		int result = maxPageNumber;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (cards != null ? cards.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The cards list appears under the label data in this text.
		return "ClpResponseModel(maxPageNumber=" + maxPageNumber + ", title=" + title + ", data=" + cards + ")";
	}
}
