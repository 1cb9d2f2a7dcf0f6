/*
 * Adapts AbstractList so subclasses supply elementCount and removeAt, while the final size and
 * remove(int) methods forward to them and cannot be overridden.
 */
package app.maps;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractIndexedList extends AbstractList implements List, KMappedMarker {
	public AbstractIndexedList() {}

	@Override
	public final Object remove(int index) {
		return this.removeAt(index);
	}

	@Override
	public final int size() {
		return this.elementCount();
	}

	public abstract int elementCount();

	public abstract Object removeAt(int index);

	/**
	 * The int argument is ignored, so this builds the same state as the no-argument constructor.
	 */
	public AbstractIndexedList(int unused) {}
}
