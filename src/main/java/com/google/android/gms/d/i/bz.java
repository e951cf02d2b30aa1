/*
 * Empty dw implementation for by; by stores one instance in zzjn.
 */
package com.google.android.gms.d.i;

final class bz implements dw<by> {
	bz() {
	}
}
