/*
 * Holds one UrlModel under "faq", and instances compare by identity.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class FaqModel {

  @SerializedName("faq") public UrlModel faq = null;
}
