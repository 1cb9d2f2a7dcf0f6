// Stand-in for CameraX's EncoderCallback: b = encoded data, e = output config update, g = source callback, l = encode stop.
package n1;

public interface k_2 {
    void b(h_2 encodedData);

    void e(g_2 config);

    void g(d1.d_2 callback);

    void l();
}
