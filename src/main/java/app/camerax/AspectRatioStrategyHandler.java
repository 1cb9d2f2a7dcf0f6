package app.camerax;

/** Serves one channel of the AspectRatioStrategy API: 0 constructor, 1 ratio_16_9FallbackAutoStrategy, 2 ratio_4_3FallbackAutoStrategy, 3 getFallbackRule, 4 getPreferredAspectRatio. */
public class AspectRatioStrategyHandler extends ApiMethodHandler {
    public AspectRatioStrategyHandler(ProxyApi api, int method) {
        super(api, method);
    }
}
