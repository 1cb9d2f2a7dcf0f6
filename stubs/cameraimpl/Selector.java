// Stand-in for CameraX's ResolutionSelector.
package cameraimpl;

public class Selector {
    public static final Selector DEFAULT = new Selector();
}
