/*
 * Stand-in: the compiler-generated singletons of composable lambdas (Compose's
 * ComposableSingletons classes) under the name tracking/TrackingMapThemedComposable reads: content =
 * the action button's default content, an empty composable lambda made by the served runtime.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdas {
    public static final ComposableLambda content =
            ComposableLambdaKt.composableLambdaInstance(-1_148_207_193, false,
                    (Function2<Composer, Integer, Unit>) (composer, changed) -> Unit.INSTANCE);

    private ComposableLambdas() {
    }
}
