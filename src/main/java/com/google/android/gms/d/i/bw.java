/*
 * Empty dw implementation for bv; bv keeps one instance in zzjn.
 */
package com.google.android.gms.d.i;

final class bw implements dw<bv> {
	bw() {
	}
}
