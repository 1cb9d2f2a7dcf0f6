// Stand-in for a Play-services client: a reply (app.platform.UsbReply) answered once; owner's handler runs its updates; enabled is its state.
package platform;

import android.os.Handler;

public class ServiceClient extends app.platform.UsbReply {
    public final Owner owner;
    public boolean enabled;

    public ServiceClient(Handler handler) {
        super(null);
        this.owner = new Owner(handler);
    }

    public static final class Owner {
        public final Handler handler;

        Owner(Handler handler) {
            this.handler = handler;
        }
    }
}
