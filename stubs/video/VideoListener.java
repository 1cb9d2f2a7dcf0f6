// Stand-in for a capture callback a video use case adds to its session config.
package video;

public class VideoListener {
}
