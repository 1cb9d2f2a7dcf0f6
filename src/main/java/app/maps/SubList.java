/*
 * A read-only view of a slice of an IndexedCollection that stores only the source, a start offset
 * and a length. Every index is shifted by the offset on access.
 */
package app.maps;

import java.util.List;
import java.util.RandomAccess;

import app.camerax.support.CommonUtils;
import errors.Failures;
import text.Strings;

public final class SubList extends IndexedCollection implements RandomAccess {
	public final IndexedCollection source;

	public final int offset;

	public final int length;

	public SubList(IndexedCollection source, int offset, int endIndex) {
		super(0);
		this.source = source;
		this.offset = offset;
		// Bounds are checked against the source's size at construction, and length is fixed then,
		// so later size changes in the source do not change it.
		CommonUtils.checkFromToIndex(offset, endIndex, source.elementCount());
		this.length = endIndex - offset;
	}

	@Override
	public final int elementCount() {
		return this.length;
	}

	@Override
	public final Object get(int indexOuter) {
		int len = this.length;
		if (indexOuter >= 0 && indexOuter < len) {
			// Example: with offset 3, index 2 reads source position 5.
			int indexInner = this.offset + indexOuter;
			return this.source.get(indexInner);
		}
		Failures.failIndex(Strings.concat("index: ", indexOuter, ", size: ", len));
		return null;
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		CommonUtils.checkFromToIndex(fromIndex, toIndex, this.length);
		int mergedOffset = this.offset;
		// Nested views point straight at the original source with the offsets added, so subList(1,
		// 3) of a view at offset 3 covers source positions 4 to 6 and does not wrap this view.
		return new SubList(this.source, fromIndex + mergedOffset, mergedOffset + toIndex);
	}
}
