// Stand-in for Flutter's IncomingResultHandler: kind 2 answers one incoming method call through its
// BinaryReply with the channel's codec (owner is the ChannelHandler whose extra is the MethodChannel).
// It is the one result object, so it passes every result name's cast.
package results;

import app.bridge2.ChannelHandler;
import messenger.BinaryReply;
import plugincommon.MethodChannel;
import plugincommon.MethodCodec;

public class ResultWrapper extends result.ResultSink implements platform.MethodResult, r5.MethodResult,
        app.channel.MethodResult, app.reply.ResultReply {
    public final int kind;
    public final ChannelHandler owner;
    public final BinaryReply reply;

    public ResultWrapper(ChannelHandler owner, int kind, BinaryReply reply) {
        super(null);
        this.owner = owner;
        this.kind = kind;
        this.reply = reply;
    }

    private MethodCodec codec() {
        return ((MethodChannel) owner.extra).codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec().encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }

    @Override
    public void a() {
        notImplemented();
    }

    @Override
    public void b(String code, String message, Object details) {
        error(code, message, details);
    }

    @Override
    public void c(Object result) {
        success(result);
    }
}
