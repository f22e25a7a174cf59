package app.timeline;

public abstract class TimelineBannerLambdas {
    /**
     * Created once at class load and reused by every caller.
     */
    public static final S0.c_2 bannerLambda = new S0.c_2(-1345041108, OverlayComposables.FEATURE_DISCOVERY, false);
}
