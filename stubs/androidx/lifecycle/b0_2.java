// Stand-in for AndroidX's (Mutable)LiveData under another name: d getValue, l setValue, j observeForever, f removeObserver.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class b0_2 {
    private final Set<c0_2> observers = new LinkedHashSet<>();
    private Object value;
    private boolean set;

    public b0_2() {}

    public b0_2(Object value) {
        l(value);
    }

    public Object d() {
        return value;
    }

    /**
     * No main-thread check here; LiveData's setValue throws off the main thread.
     */
    public void l(Object value) {
        this.value = value;
        set = true;
        for (c0_2 observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void j(c0_2 observer) {
        if (observers.add(observer) && set) {
            observer.a(value);
        }
    }

    public void f(c0_2 observer) {
        observers.remove(observer);
    }
}
