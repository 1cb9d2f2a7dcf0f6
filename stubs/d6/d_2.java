// Stand-in for CameraX's ImageCapture.OutputFileResults under another name: a is the saved file's Uri.
package d6;

public final class d_2 {
    public final android.net.Uri a;

    public d_2(android.net.Uri a) {
        this.a = a;
    }
}
