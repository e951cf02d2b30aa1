/*
 * Fills a table that maps each ds.d_2 value, minus 1, to a case number from 1 through 7, matching
 * br.a entry for entry. Every assignment has its own try, so a missing constant leaves only its
 * own slot at 0.
 */
package com.google.android.gms.d.i;

final class cc {
	static final int[] a;

	static {
		a = new int[ds.d_2.a().length];
		try {
			cc.a[ds.d_2.d - 1] = 1;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.e - 1] = 2;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.c - 1] = 3;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.f - 1] = 4;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.g - 1] = 5;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.a - 1] = 6;
		}
		catch (NoSuchFieldError ignored) {
		}
		try {
			cc.a[ds.d_2.b - 1] = 7;
		}
		catch (NoSuchFieldError ignored) {
		}
	}
}
