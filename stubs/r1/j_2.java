// Stand-in for AndroidX collection's SimpleArrayMap (get/put by key).
package r1;

public class j_2<K, V> extends java.util.HashMap<K, V> {
}
