/*
 * Presents the keys of a as a set: contains and size read a, while iteration and copying into an
 * array go through b. The two must hold the same keys, or size and iteration would disagree.
 */
package com.google.android.gms.d.i;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class c_2<K> extends hw<K> {

	private final transient hq<K> b;
	private final transient hu<K, ?> a;

	@Override
	public final f<K> a() {
		return (f)this.b().iterator();
	}

	@Override
	final int a(Object[] array, int offset) {
		return this.b().a(array, offset);
	}

	@Override
	public final hq<K> b() {
		return this.b;
	}

	@Override
	public final boolean contains(@NullableDecl Object o) {
		//The parameter is the key in the map and it's looked as follows:
		return a.get(o) != null;		
	}

	@Override
	public final int size() {
		return this.a.size();
	}

	@Override
	public final Iterator iterator() {
		return this.a();
	}

	c_2(hu<K, ?> protoDataMapKey, hq<K> notificationTimestampMapKey) {
		this.a = protoDataMapKey;
		this.b = notificationTimestampMapKey;
	}
}
