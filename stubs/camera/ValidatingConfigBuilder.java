// Stand-in for CameraX's SessionConfig.ValidatingBuilder.
package camera;

public class ValidatingConfigBuilder extends ConfigBuilder {
}
