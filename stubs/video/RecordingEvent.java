// Stand-in for CameraX's VideoRecordEvent.
package video;

public class RecordingEvent {
}
