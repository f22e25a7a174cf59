package app.timeline;

public abstract class TimelineOverlayLambdas {
    /**
     * Created once at class load and reused by every caller.
     */
    public static final S0.c_2 overlayLambda = new S0.c_2(1631961786, OverlayComposables.SECONDARY_BUTTON, false);
}
