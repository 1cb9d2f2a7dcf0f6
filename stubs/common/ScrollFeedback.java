// Stand-in for AndroidX's ScrollFeedbackProviderCompat callbacks.
package common;

public interface ScrollFeedback {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
