// Stand-in for a plugin that forwards events to Dart under another name: l is its method channel.
package p7;

public class f_2 {
    public r5.q_2 l;
}
