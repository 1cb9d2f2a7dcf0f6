// Stand-in for AndroidX's core.util.Consumer under another name.
package g2;

public interface a_2<T> {
    void accept(T t);
}
