// Stand-in for CameraX's AudioSourceAccessException: the audio source could not be used.
package audio;

public class AudioException extends Exception {
    public AudioException(String message, Throwable cause) {
        super(message, cause);
    }
}
