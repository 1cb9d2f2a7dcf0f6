// Stand-in for camera-pipe's graph registry: create makes a graph and keeps it until the registry closes.
package graph;

import graphs.CameraGraph;

import java.util.ArrayList;
import java.util.List;

public class GraphRegistry {
    public final Object lock = new Object();
    public boolean closed;
    public final List<CameraGraph> graphs = new ArrayList<>();

    public CameraGraph create(GraphConfig config, GraphId id) {
        CameraGraph graph = new CameraGraph(config, id);
        graphs.add(graph);
        return graph;
    }
}
