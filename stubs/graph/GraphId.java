// Stand-in for camera-pipe's CameraGraphId: name identifies a graph; COUNTER numbers them.
package graph;

import atomics.AtomicCounter;

public final class GraphId {
    public static final AtomicCounter COUNTER = new AtomicCounter();

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
