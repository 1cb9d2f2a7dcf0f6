package app.camerax.pigeon;

import app.camerax.ProxyApi;
import app.camerax.ProxyRegistrar;
import io.flutter.plugin.common.MessageCodec;

/**
 * One pigeon API of the camera plugin as CommonUtils sets it up (CameraCharacteristics,
 * PendingRecording): a ProxyApi whose registrar hands out Flutter's MessageCodec.
 */
public abstract class ApiSetup extends ProxyApi {
    /** The same registrar ProxyApi keeps, under the type whose codec is Flutter's MessageCodec. */
    public final Registrar registrar;

    protected ApiSetup(Registrar registrar) {
        super(registrar);
        this.registrar = registrar;
    }

    public static class Registrar extends ProxyRegistrar {
        public Registrar(MessageCodec codec) {
            super(codec);
        }

        @Override
        public MessageCodec getCodec() {
            return (MessageCodec) super.getCodec();
        }
    }
}
