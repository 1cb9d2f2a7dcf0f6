/*
 * Adapts AbstractSet so subclasses report their size through elementCount, which the final size
 * method forwards to.
 */
package app.maps;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractIndexedSet extends AbstractSet implements Set, KMappedMarker {
	public AbstractIndexedSet() {}

	@Override
	public final int size() {
		return this.elementCount();
	}

	public abstract int elementCount();

	public AbstractIndexedSet(int unused) {}
}
