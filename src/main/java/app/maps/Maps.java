package app.maps;

import java.util.HashMap;

import b6.KeyValue;

/**
 * Maps built from key and value pairs, in their order; a later pair replaces an earlier one
 * with the same key.
 */
public final class Maps {
	private Maps() {}

	public static HashMap<String, Object> mapOf(KeyValue[] pairs) {
		HashMap<String, Object> map = new HashMap<>();
		for (KeyValue pair : pairs) {
			map.put((String) pair.a, pair.b);
		}
		return map;
	}

	public static HashMap<String, Object> of(KeyValue... pairs) {
		return mapOf(pairs);
	}
}
