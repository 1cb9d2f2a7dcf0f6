package app.support;

import app.camera.util.CameraSessionConfigs;
import app.config.SurfaceSize;
import app.functions.Initializer;

import java.util.ArrayList;

/**
 * An initializer whose kind picks what it builds: 5 the session combinations that a camera with
 * session configuration query version 35 can be asked about, 6 those added with version 36.
 */
public final class IndexedInitializer implements Initializer {
    public final int kind;

    public IndexedInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ArrayList list = new ArrayList<>();
        switch (kind) {
            case 5:
                list.addAll(CameraSessionConfigs.createSurfaceSetups(SurfaceSize.S1080P, SurfaceSize.MAXIMUM));
                list.addAll(CameraSessionConfigs.createSurfaceSetups(SurfaceSize.S720P, SurfaceSize.MAXIMUM));
                return list;
            case 6:
                list.addAll(CameraSessionConfigs.createSurfaceSetups(SurfaceSize.S1080P, SurfaceSize.S1440P));
                list.addAll(CameraSessionConfigs.createSurfaceSetups(SurfaceSize.S720P, SurfaceSize.S1440P));
                return list;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
