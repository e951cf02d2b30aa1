/*
 * Throwable carrying no message or data, extending Throwable directly rather than Exception.
 */
package com.app.pepperfry.error;

public final class BucketException extends Throwable {
}
