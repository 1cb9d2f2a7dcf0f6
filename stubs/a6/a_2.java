// Stand-in for a lazily provided dependency (dagger's Lazy / javax.inject.Provider) under another name: a gives the instance.
package a6;

public interface a_2 {
    Object a();
}
