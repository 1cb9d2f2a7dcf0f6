// Stand-in for AndroidX's Consumer.
package a1;

public interface h_2 {
    void accept(Object value);
}
