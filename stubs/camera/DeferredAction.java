// Stand-in for a deferred client call: kind 5 sets the client's enabled flag to value.
package camera;

import platform.ServiceClient;

public class DeferredAction implements p6.a_2 {
    public final ServiceClient client;
    public final int kind;
    public final Object value;

    public DeferredAction(ServiceClient client, int kind, Object value) {
        this.client = client;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object a() {
        if (kind == 5) {
            client.enabled = (Boolean) value;
        }
        return kotlin.Unit.INSTANCE;
    }
}
