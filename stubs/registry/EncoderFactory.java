// Stand-in for one encoder listener registration: its id, listener and unregistrar.
package registry;

import callbacks.UnregistrarListener;
import cameraimpl.EncoderListener;

public class EncoderFactory {
    public final int lameId;
    public final EncoderListener encoderListener;
    public final UnregistrarListener unregistrarListener;

    public EncoderFactory(int lameId, EncoderListener encoderListener, UnregistrarListener unregistrarListener) {
        this.lameId = lameId;
        this.encoderListener = encoderListener;
        this.unregistrarListener = unregistrarListener;
    }
}
