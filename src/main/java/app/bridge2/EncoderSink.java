package app.bridge2;

import app.bridge.ChannelDispatcher;

/** Receives an encoder's output configuration; the encoder calls it as g. */
public interface EncoderSink {
    void attach(ChannelDispatcher outputConfig);

    default void g(ChannelDispatcher outputConfig) {
        attach(outputConfig);
    }

    /** Receives an input buffer; a sink that takes none ignores it. */
    default void b(EncoderInput input) {
    }
}
