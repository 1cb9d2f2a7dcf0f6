// Stand-in for Flutter's PlatformChannel.SystemUiOverlay with its wire names.
package systemchannels;

public enum SystemOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String wireName;

    SystemOverlay(String wireName) {
        this.wireName = wireName;
    }
}
