// Stand-in for CameraX's AudioSource callback: a reports a silenced or failed audio source.
package d1;

public interface d_2 {
    void a(boolean silenced);
}
