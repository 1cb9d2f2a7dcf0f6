// Stand-in for a camera-pipe resource that b releases.
package resource;

public class ResourceHandle {
    public boolean released;

    public void b() {
        released = true;
    }
}
