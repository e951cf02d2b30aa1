/*
 * Converts a boxed number to a by, using SESSION_VERBOSITY_NONE when zzo finds no match.
 */
package com.google.android.gms.d.i;

final class bt implements dz {

	@Override
	public final Object a(Object object) {
		by sessionVerbosity = by.zzo((Integer) object);
		return sessionVerbosity == null ? by.SESSION_VERBOSITY_NONE : sessionVerbosity;
	}

	bt() {
	}
}
