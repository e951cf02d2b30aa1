/*
 * Lists five visibility states numbered 0 to 4, read back through zzdt; zzdu returns the shared
 * cg.a, and zzjn holds a cf.
 */
package com.google.android.gms.d.i;

public enum ce implements dv {
	
	VISIBILITY_STATE_UNKNOWN(0),
	VISIBLE(1),
	HIDDEN(2),
	PRERENDER(3),
	UNLOADED(4);

	private final int value;

	@Override
	public final int zzdt() {
		return this.value;
	}

	public static dx zzdu() {
		return cg.a;
	}

	ce(int value) {
		this.value = value;
	}

	private static final dw<ce> zzjn;
	
	static {
		zzjn = new cf();
	}
}
