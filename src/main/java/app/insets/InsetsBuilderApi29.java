package app.insets;

import android.view.WindowInsets;

/** Builds empty insets with the platform's builder (SDK 29 and later). */
public class InsetsBuilderApi29 extends InsetsBuilder {
    @Override
    public InsetsSnapshot build() {
        return new InsetsSnapshot(new WindowInsets.Builder().build());
    }
}
