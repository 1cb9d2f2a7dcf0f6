// Stand-in for AndroidX's lifecycle Observer under another name: a is onChanged.
package androidx.lifecycle;

public interface c0_2 {
    void a(Object value);
}
