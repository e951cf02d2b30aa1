/*
 * Single shared dx instance, created in the static block, that by.zzdu returns.
 */
package com.google.android.gms.d.i;

final class ca implements dx {
	static {
		a = new ca();
	}

    static final dx a;
    
	private ca() {
	}
}
