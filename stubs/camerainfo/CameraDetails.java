// Stand-in for CameraX's CameraInfo as feature groups query it: lens facing and the feature combinations the camera supports.
package camerainfo;

import java.util.Collection;
import java.util.Set;

public class CameraDetails {
    private final int lensFacing;
    private final Collection<Set> supportedGroups;

    public CameraDetails(int lensFacing, Collection<Set> supportedGroups) {
        this.lensFacing = lensFacing;
        this.supportedGroups = supportedGroups;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /** A group is supported when one of the camera's combinations holds all its features. */
    public boolean isFeatureGroupSupported(Set features) {
        for (Set group : supportedGroups) {
            if (group.containsAll(features)) {
                return true;
            }
        }
        return false;
    }
}
