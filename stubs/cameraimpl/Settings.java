// Stand-in for a stream's implementation options (CameraX's Config of an attached surface).
package cameraimpl;

public class Settings {
}
