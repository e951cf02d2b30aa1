/*
 * Single shared dx instance, made once at class load, that ce.zzdu returns.
 */
package com.google.android.gms.d.i;

final class cg implements dx {
	static {
		a = new cg();
	}
	
	static final dx a;
	private cg() {
	}
}
