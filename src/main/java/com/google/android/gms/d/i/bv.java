/*
 * Lists four statuses with fixed numbers 0 to 3, read back through zzdt; zzdu returns the shared
 * bx.a, and zzjn holds a bw.
 */
package com.google.android.gms.d.i;

public enum bv implements dv {
	
	SERVICE_WORKER_STATUS_UNKNOWN(0),
	UNSUPPORTED(1),
	CONTROLLED(2),
	UNCONTROLLED(3);

	private final int value;

	@Override
	public final int zzdt() {
		return this.value;
	}

	public static dx zzdu() {
		return bx.a;
	}

	bv(int value) {
		this.value = value;
	}

	private static final dw<bv> zzjn;
	
	static {
		zzjn = new bw();
	}
}
