// Stand-in for CameraX's Recorder as its audio path sees it: l0 = audio state (3 = disabled), D = muxer
// (its written samples), s = stopping, X = audio cached before the muxer, W = first video keyframe,
// J = audio source callback, Y = audio error.
package g1;

import java.util.ArrayList;

public class j0_2 {
    public int l0;
    public ArrayList<byte[]> D;
    public boolean s;
    public final m0_2 X = new m0_2();
    public n1.f_2 W;
    public d1.d_2 J;
    public Throwable Y;
    public g_2 Z;

    /** Starts the muxer for the recording: writes the keyframe, then the cached audio. */
    public void J(g_2 recording) {
        Z = recording;
        D = new ArrayList<>();
        D.add(W.a);
        while (!X.isEmpty()) {
            D.add(X.pollFirst().a);
        }
    }

    /** Writes audio data to the running muxer. */
    public void Q(n1.h_2 data, g_2 recording) {
        if (recording != Z) {
            throw new IllegalStateException("Audio data for a recording the muxer is not writing");
        }
        D.add(data.a.clone());
    }
}
