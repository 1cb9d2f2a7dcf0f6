// Stand-in for camera-pipe's CameraGraph: a graph made from a config under an id.
package graphs;

import graph.GraphConfig;
import graph.GraphId;

public class CameraGraph {
    public final GraphConfig config;
    public final GraphId id;

    public CameraGraph(GraphConfig config, GraphId id) {
        this.config = config;
        this.id = id;
    }
}
