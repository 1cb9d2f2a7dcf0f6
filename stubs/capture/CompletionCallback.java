// Stand-in for CameraX's SafeCloseImageReaderProxy: wraps a reader and closes it safely.
package capture;

import imaging.ReaderFactory;

public class CompletionCallback implements AutoCloseable {
    public final ReaderFactory reader;

    public CompletionCallback(ReaderFactory reader) {
        this.reader = reader;
    }

    public ConvertedImage acquire() {
        return reader.acquire();
    }

    @Override
    public void close() {
        reader.close();
    }
}
