/*
 * Creates, once at class load, the shared ComposableLambda wrapping ComposableContent.tracxPlus,
 * with key -1360854218 and tracking turned off.
 */
package app.billing.ui;

public abstract class TracxPlusComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda tracxPlusLambda;

    static {
        ComposableContent content = ComposableContent.tracxPlus;
        tracxPlusLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1360854218, false, content);
    }
}
