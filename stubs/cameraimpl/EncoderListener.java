// Stand-in for an encoder frame listener: release frees it.
package cameraimpl;

public interface EncoderListener {
    void release();
}
