// Stand-in for CameraX Recorder's RecordingRecord: the recording one muxer writes.
package g1;

public class g_2 {
}
