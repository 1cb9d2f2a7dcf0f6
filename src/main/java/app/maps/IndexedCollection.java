package app.maps;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A read-only list read by index; size forwards to elementCount, and iteration walks the indices
 * through ArrayIterator.
 */
public abstract class IndexedCollection extends AbstractList implements List, KMappedMarker {
	public IndexedCollection(int unused) {}

	public abstract int elementCount();

	@Override
	public abstract Object get(int index);

	@Override
	public final int size() {
		return this.elementCount();
	}

	@Override
	public Iterator iterator() {
		return new ArrayIterator(this);
	}
}
