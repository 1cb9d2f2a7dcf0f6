// Stand-in for Flutter's AccessibilityBridge.StringAttributeType: SPELLOUT reads a range verbatim, LOCALE gives it a locale.
package io.flutter.view;

public enum k_2 {
    SPELLOUT,
    LOCALE
}
