package app.camerainfo;

import android.hardware.camera2.CameraCharacteristics;

import app.camera.core.CameraDescriptor;

/** A camera described by its camera2 characteristics. */
public class CharacteristicsCameraInfo implements CameraDescriptor {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value for the key, or null when the camera does not report it. */
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
