package app.camerax;

/** Serves one channel of the SystemServicesManager API (methods as SystemServicesProxyApi numbers them). */
public class SystemServicesHandler extends ApiMethodHandler {
    public SystemServicesHandler(SystemServicesProxyApi api, int method) {
        super(api, method);
    }
}
