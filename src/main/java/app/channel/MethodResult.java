package app.channel;

/** A method call's result as this package names it (see plugincommon.Result). */
public interface MethodResult extends plugincommon.Result {
}
