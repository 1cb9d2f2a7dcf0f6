package app.camerax.support;

import kotlinx.coroutines.CoroutineScope;

/** A use case's threads: e is the scope its sequential work runs in. */
public final class n3_2 {
    public final CoroutineScope e;

    public n3_2(CoroutineScope e) {
        this.e = e;
    }
}
