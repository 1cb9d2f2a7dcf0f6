// Stand-in name for the app's app.stabilization.StabilizationMode (the enum implements this).
package stabilization;

public interface StabilizationMode {
    StabilizationMode UNSPECIFIED = app.stabilization.StabilizationMode.UNSPECIFIED;
    StabilizationMode OFF = app.stabilization.StabilizationMode.OFF;
    StabilizationMode ON = app.stabilization.StabilizationMode.ON;
    StabilizationMode PREVIEW = app.stabilization.StabilizationMode.PREVIEW;
}
