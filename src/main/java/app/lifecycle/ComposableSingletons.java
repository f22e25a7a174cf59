/*
 * Holds one shared composable lambda, built once at class initialisation, whose body is
 * SkippableContentLambda.INSTANCE.
 */
package app.lifecycle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1080283574, false, SkippableContentLambda.INSTANCE);
}
