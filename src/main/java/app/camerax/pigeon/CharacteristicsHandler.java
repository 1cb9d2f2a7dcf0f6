package app.camerax.pigeon;

import app.camerax.ApiMethodHandler;

/** Serves one channel of the CameraCharacteristics API: 0 infoSupportedHardwareLevel, 1 sensorOrientation, 2 controlAvailableVideoStabilizationModes. */
public class CharacteristicsHandler extends ApiMethodHandler {
    public CharacteristicsHandler(ApiSetup api, int method) {
        super(api, method);
    }
}
