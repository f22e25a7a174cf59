/*
 * Captures the arguments of one PurchaseScreenKt.PurchaseSheet call so the sheet can be drawn
 * again with the same list, option and three callbacks. Invoking it with a composer repeats that
 * call, passing the stored $$changed ORed with 1 through b_2.z instead of the mask it receives.
 */
package app.billing.ui;

import androidx.compose.runtime.Composer;

import app.display.TracxPlusPurchaseOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RaceListLambda implements Function2 {
    public final List $items;
    /**
     * Despite its name, $modifier holds the TracxPlusPurchaseOption given as the second
     * constructor argument, and PurchaseSheet receives it in that position.
     */
    public final TracxPlusPurchaseOption $modifier;
    public final Function1 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onSwipe;
    public final int $$changed;

    public RaceListLambda(List items, TracxPlusPurchaseOption option, Function1 onClick, Function0 onLongClick, Function0 onSwipe, int changed) {
        this.$items = items;
        this.$modifier = option;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onSwipe = onSwipe;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        PurchaseScreenKt.PurchaseSheet(this.$items, this.$modifier, this.$onClick, this.$onLongClick, this.$onSwipe, composer, K0.b_2.z(this.$$changed | 1));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the Number mask and delegates; the value reaches only the typed invoke, which
        // does not pass it on.
        this.invoke((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
