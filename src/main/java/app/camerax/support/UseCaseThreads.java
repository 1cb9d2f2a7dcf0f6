package app.camerax.support;

import kotlinx.coroutines.CoroutineScope;

/** A use case's threads: scope is the scope its sequential work runs in. */
public final class UseCaseThreads {
    public final CoroutineScope scope;

    public UseCaseThreads(CoroutineScope scope) {
        this.scope = scope;
    }
}
