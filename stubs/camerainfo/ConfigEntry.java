// Stand-in for a CameraX configuration entry that a filter accepts or rejects.
package camerainfo;

public class ConfigEntry {
}
