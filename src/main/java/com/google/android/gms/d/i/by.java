/*
 * Lists two verbosity levels numbered 0 and 1; zzdu returns ca.a, and zzjn holds a bz.
 */
package com.google.android.gms.d.i;

public enum by implements dv {
	
	SESSION_VERBOSITY_NONE(0),
	GAUGES_AND_SYSTEM_EVENTS(1);

	private final int value;

	@Override
	public final int zzdt() {
		return this.value;
	}

	/**
	 * Any number other than 0 or 1 gives null, which bt turns into SESSION_VERBOSITY_NONE.
	 */
	public static by zzo(int value) {
		switch (value) {
		case 0: {
			return SESSION_VERBOSITY_NONE;
		}
		case 1: {
			return GAUGES_AND_SYSTEM_EVENTS;
		}
		default: {
			return null;
		}
		}
	}

	public static dx zzdu() {
		return ca.a;
	}

	by(int value) {
		this.value = value;
	}

	private static final dw<by> zzjn;
    
	static {
		zzjn = new bz();
	}
}
