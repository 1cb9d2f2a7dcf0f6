// Stand-in for Flutter's AccessibilityBridge.StringAttribute: a = start, b = end, c = type.
package io.flutter.view;

public class l_2 {
    public final int a;
    public final int b;
    public final k_2 c;

    public l_2(int start, int end, k_2 type) {
        a = start;
        b = end;
        c = type;
    }
}
