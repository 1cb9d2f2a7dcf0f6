// Stand-in for an encoder listener registry: listeners added by id, notified and cleared.
package registry;

import callbacks.UnregistrarListener;
import cameraimpl.EncoderListener;

public interface ImageReaderProxy {
    void addListener(int id, EncoderListener encoderListener, UnregistrarListener unregistrarListener);

    void notifyFrameListeners(EncoderListener encoderListener);

    void clearListeners();
}
