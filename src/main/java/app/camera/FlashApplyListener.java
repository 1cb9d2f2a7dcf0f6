package app.camera;

/** Asked to apply the screen flash before a capture. */
public interface FlashApplyListener {
    void applyScreenFlash();
}
