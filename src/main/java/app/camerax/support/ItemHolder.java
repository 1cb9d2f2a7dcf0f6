/*
 * Wraps a list in Items, which getItems exposes so that callers can read entries by index.
 */
package app.camerax.support;

import java.util.List;

/** Holds the awaitable items that IndexedItemLambda variant 1 reads by index. */
public final class ItemHolder {
    private final Items items;

    public ItemHolder(List<?> items) {
        this.items = new Items(items);
    }

    public static Items getItems(ItemHolder holder) {
        return holder.items;
    }

    public static final class Items {
        private final List<?> list;

        Items(List<?> list) {
            // Keeps the given list itself, so later changes to it show through itemAt.
            this.list = list;
        }

        public Object itemAt(int index) {
            return list.get(index);
        }
    }
}
