// Stand-in for kotlinx.coroutines.flow's NopCollector under another name: h drops every value.
package d7;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;

public final class n_2 {
    private n_2() {}

    public static final FlowCollector<Object> h = NopCollector.INSTANCE;
}
