/*
 * Throwable whose message names the bucket for which a variation id was null.
 */
package com.app.pepperfry.error;

public final class MissingVariationException extends Throwable{

    public MissingVariationException(String bucketId) {
        // A null bucketId appears as the text "null" in the message.
        super("Variation Id was null for user in bucket: " + bucketId);
    }

}
