package app.camerax;

/** The SystemServicesManager API: 0 constructor, 1 requestCameraPermissions, 2 getTempFilePath. */
public abstract class SystemServicesProxyApi extends ProxyApi {
    protected SystemServicesProxyApi(ProxyRegistrar registrar) {
        super(registrar);
    }
}
