package app.maps;

import java.util.AbstractSet;
import java.util.Set;

import markers.MappedMarker;

/**
 * size forwards to elementCount, which subclasses supply.
 */
public abstract class AbstractIndexedSet extends AbstractSet implements Set, MappedMarker {
	public AbstractIndexedSet() {}

	@Override
	public final int size() {
		return this.elementCount();
	}

	public abstract int elementCount();

	public AbstractIndexedSet(int unused) {}
}
