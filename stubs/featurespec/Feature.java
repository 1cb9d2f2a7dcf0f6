// Stand-in for CameraX's GroupableFeature: a named feature and the use cases it needs (any one of them).
package featurespec;

import feature.UseCaseType;

public class Feature {
    public final String name;
    public final UseCaseType[] neededUseCases;

    public Feature(String name, UseCaseType... neededUseCases) {
        this.name = name;
        this.neededUseCases = neededUseCases;
    }

    @Override
    public String toString() {
        return name;
    }
}
