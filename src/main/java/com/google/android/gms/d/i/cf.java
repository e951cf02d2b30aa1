/*
 * Empty dw implementation for ce; ce keeps one instance in zzjn.
 */
package com.google.android.gms.d.i;

final class cf implements dw<ce> {
	cf() {
	}
}
