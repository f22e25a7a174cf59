/*
 * Composable body that emits nothing and returns Unit, shared through its single INSTANCE.
 */
package app.lifecycle;

import androidx.compose.runtime.Composer;
import functions.Function2;
import kotlin.Unit;

public final class SkippableContentLambda implements Function2 {
    public static final SkippableContentLambda INSTANCE = new SkippableContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the low two bits of the second argument equal 2 and the
        // composer reports it may skip. In every other case the call still does nothing.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
