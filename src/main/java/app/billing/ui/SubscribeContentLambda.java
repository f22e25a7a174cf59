/*
 * Stores the arguments of one call to c_2.f (a modifier, a race id, four strings and a style int)
 * so that the call can be replayed with a new Composer. The mask arithmetic is done in the generic
 * invoke, not the typed one.
 */
package app.billing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeContentLambda implements Function2 {
    public final Modifier $modifier;
    public final long $raceId;
    public final String $title;
    public final String $subtitle;
    public final String $message;
    public final String $buttonText;
    public final int $style;
    public final int $$changed;

    public SubscribeContentLambda(Modifier modifier, long raceId, String title, String subtitle, String message, String buttonText, int style, int changed) {
        this.$modifier = modifier;
        this.$raceId = raceId;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$message = message;
        this.$buttonText = buttonText;
        this.$style = style;
        this.$$changed = changed;
    }

    /**
     * Here the changed argument goes to c_2.f exactly as given; any adjustment has already been
     * made by the caller.
     */
    public final void invoke(Composer composer, int changed) {
        androidx.camera.core.c_2.f(this.$modifier, this.$raceId, this.$title, this.$subtitle, this.$message, this.$buttonText, this.$style, composer, changed);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming mask object is dropped. The stored $$changed ORed with 1 goes through
        // b_2.z, and that result becomes the typed invoke's changed argument.
        this.invoke((Composer)composer, K0.b_2.z(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
