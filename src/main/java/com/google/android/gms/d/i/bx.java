/*
 * Single shared dx instance, built once into a, that bv.zzdu returns.
 */
package com.google.android.gms.d.i;

final class bx implements dx {
	static final dx a;
	
	static {
		a = new bx();
	}

	private bx() {
	}
}
