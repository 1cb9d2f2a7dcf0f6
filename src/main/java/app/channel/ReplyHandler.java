package app.channel;

/** A basic message channel's reply as the app's channels name it (see plugincommon.ReplyHandler). */
public interface ReplyHandler extends plugincommon.ReplyHandler {
}
