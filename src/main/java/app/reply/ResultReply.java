package app.reply;

/** A method call's result as this package names it (see plugincommon.Result). */
public interface ResultReply extends plugincommon.Result {
}
