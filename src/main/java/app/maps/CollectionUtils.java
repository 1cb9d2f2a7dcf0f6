package app.maps;

import java.util.List;
import java.util.Objects;

/** Collection checks shared by the map and list classes. */
public final class CollectionUtils {
	private CollectionUtils() {}

	/** Whether list holds value; null is looked up like any other value. */
	public static boolean contains(List list, Object value) {
		for (Object element : list) {
			if (Objects.equals(element, value)) {
				return true;
			}
		}
		return false;
	}
}
