package app.billing.ui;

/**
 * Holds the composable lambda that wraps the TracxPlus content.
 */
public abstract class TracxPlusComposables {
    public static final S0.c_2 tracxPlusLambda;

    static {
        ComposableContent content = ComposableContent.tracxPlus;
        tracxPlusLambda = new S0.c_2(-1360854218, content, false);
    }
}
