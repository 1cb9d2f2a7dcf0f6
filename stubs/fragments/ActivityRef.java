// Stand-in for AndroidX's Fragment: getOwner is its parent FragmentManager.
package fragments;

public class ActivityRef {
    public final Session owner;

    public ActivityRef(Session owner) {
        this.owner = owner;
    }

    public Session getOwner() {
        return owner;
    }
}
