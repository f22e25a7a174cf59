/*
 * Holds every argument of one call to c_2.a so that the call can be repeated later with a
 * Composer, as a two-argument function taking the composer and a change mask. The typed invoke
 * forwards the stored arguments unchanged. It uses the stored $$changed value, ORed with 1 and
 * passed through b_2.z, rather than the mask it receives.
 */
package app.billing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.display.TracxPlusPurchaseOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final Modifier $modifier;
    public final List $items;
    public final TracxPlusPurchaseOption $theme;
    public final Function1 $onClick;
    public final Function0 $onLongClick;
    public final boolean $headerVisible;
    public final Function0 $icon;
    public final Function0 $trailing;
    /**
     * This is the mask of the call being captured. It is fixed in the constructor and reused on
     * every replay.
     */
    public final int $$changed;

    public ComposeContentLambda(Modifier modifier, List list, TracxPlusPurchaseOption tracxPlusPurchaseOption, Function1 onClick, Function0 onLongClick, boolean headerVisible, Function0 icon, Function0 trailing, int changed) {
        this.$modifier = modifier;
        this.$items = list;
        this.$theme = tracxPlusPurchaseOption;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$headerVisible = headerVisible;
        this.$icon = icon;
        this.$trailing = trailing;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        com.bumptech.glide.c_2.a(this.$modifier, this.$items, this.$theme, this.$onClick, this.$onLongClick, this.$headerVisible, this.$icon, this.$trailing, composer, K0.b_2.z(this.$$changed | 1));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The generic entry point unboxes the composer and the Number mask, delegates to the typed
        // invoke, and then returns Unit, since every Function2 must return an object.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
