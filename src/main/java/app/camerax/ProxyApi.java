package app.camerax;

import java.util.List;

/** One pigeon API of the camera plugin: its methods are numbered in the order of their channels. */
public abstract class ProxyApi {
    public final ProxyRegistrar registrar;

    protected ProxyApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }

    /** Runs method number method with the arguments Dart sent; the result goes back to Dart. */
    public abstract Object call(int method, List<Object> args) throws Exception;
}
