package app.insets;

/** Builds empty insets where the platform has no insets builder. */
public class InsetsBuilder {
    public InsetsSnapshot build() {
        return new InsetsSnapshot(null);
    }
}
