package app.billing.ui;

/**
 * Holds the composable lambda that wraps the subscribe content.
 */
public abstract class SubscribeComposables {
    public static final S0.c_2 subscribeLambda;

    static {
        ComposableContent content = ComposableContent.subscribe;
        subscribeLambda = new S0.c_2(398354892, content, false);
    }
}
