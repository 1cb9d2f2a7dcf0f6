package app.pigeon;

/** Pigeon's instance-manager host API; its registrar owns the instance manager. */
public class InstanceManagerApi {
    public final Registrar registrar;

    public InstanceManagerApi(InstanceManager instanceManager) {
        this.registrar = new Registrar(instanceManager);
    }

    public static class Registrar {
        public final InstanceManager instanceManager;

        public Registrar(InstanceManager instanceManager) {
            this.instanceManager = instanceManager;
        }
    }
}
