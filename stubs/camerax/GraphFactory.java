// Stand-in for camera-pipe's graph factory: registry creates and tracks the graphs.
package camerax;

import graph.GraphRegistry;

public class GraphFactory {
    public final GraphRegistry registry;

    public GraphFactory(GraphRegistry registry) {
        this.registry = registry;
    }
}
