package app.video;

/** The video recorder whose stream-update listener registry a ChannelDispatcher kind 4 serves. */
public class Recorder {
}
