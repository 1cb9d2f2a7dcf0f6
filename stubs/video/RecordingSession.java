// Stand-in for the NFC reader session a tag filter is checked against.
package video;

public class RecordingSession {
}
