/*
 * Creates, once at class load, the shared ComposableLambda wrapping ComposableContent.subscribe,
 * with key 398354892 and tracking turned off.
 */
package app.billing.ui;

public abstract class SubscribeComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda subscribeLambda;

    static {
        ComposableContent content = ComposableContent.subscribe;
        subscribeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(398354892, false, content);
    }
}
