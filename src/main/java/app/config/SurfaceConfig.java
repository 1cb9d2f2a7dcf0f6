package app.config;

/** One stream of a session: its format, size class and stream use case. */
public record SurfaceConfig(SurfaceFormat format, SurfaceSize size, long streamUseCase) {}
