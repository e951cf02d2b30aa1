/*
 * Immutable pairing of a string value with an enabled flag and a private count, all fixed at
 * construction.
 */
package com.app.pepperfry.data.request;

public final class ItemSelection {

	public final String value;

	public final boolean enabled;

	private final int count;

	public ItemSelection(final String value, final boolean enabled, final int count) {
		this.value = value;
		this.enabled = enabled;
		this.count = count;
	}
}
