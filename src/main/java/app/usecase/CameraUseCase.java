package app.usecase;

import app.config.UseCaseSettings;

/** A camera use case (preview, capture, video, ...) with its current configuration. */
public class CameraUseCase {
    public UseCaseSettings currentConfig = new UseCaseSettings();
}
