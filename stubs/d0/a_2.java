// Stand-in for a camera-pipe action under another name (a close or disconnect step): a runs it.
package d0;

public interface a_2 {
    void a();
}
