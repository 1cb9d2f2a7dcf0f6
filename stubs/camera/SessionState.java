// Stand-in for camera-pipe's capture session state: job completes when the session ends, channel takes queued requests.
package camera;

import jobs.CompletableJob;

public class SessionState {
    public final CompletableJob job;
    public Object channel;

    public SessionState(CompletableJob job, Object channel) {
        this.job = job;
        this.channel = channel;
    }
}
