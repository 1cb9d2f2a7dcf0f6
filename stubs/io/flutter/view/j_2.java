// Stand-in for Flutter's AccessibilityBridge.LocaleStringAttribute: d = the language tag.
package io.flutter.view;

public class j_2 extends l_2 {
    public final String d;

    public j_2(int start, int end, String locale) {
        super(start, end, k_2.LOCALE);
        d = locale;
    }
}
