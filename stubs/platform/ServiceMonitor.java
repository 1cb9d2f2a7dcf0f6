// Stand-in for a Play-services availability monitor: update counts the updates it has seen.
package platform;

public class ServiceMonitor {
    public int updates;

    public void update() {
        updates++;
    }
}
