/*
 * Adapts a card composable to the two-argument function shape the Compose runtime calls back with
 * a composer. The constructor captures a modifier, a content callback and two int flags, and
 * invoke uses variant to pick which card to draw.
 */
package app.home;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import cards.BundleFactory;
import cards.ResultKt;

import androidx.compose.ui.Modifier;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

public final class ComposeHost implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final Function0 $content;
    public final int $route;
    public final int $default;

    /**
     * The argument order differs from the field roles: i becomes $route, i2 becomes $default, and
     * i3 becomes variant.
     */
    public ComposeHost(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.$modifier = modifier;
        this.$content = function0;
        this.$route = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int i = this.variant;
        int i2 = this.$route;
        Modifier modifier = this.$modifier;
        switch (i) {
            case 0:
                // Variant 0 draws InfoCard. $route is ORed with 1 before updateChangedFlags, so 4
                // becomes 5, and $default is passed through unchanged.
                ResultKt.InfoCard(modifier, this.$content, composer, CompositionLocalProviders.updateChangedFlags(i2 | 1), this.$default);
                return unit;
            default:
                // Any variant other than 0 draws BundleFactory.Card with the same arguments.
                BundleFactory.Card(modifier, this.$content, composer, CompositionLocalProviders.updateChangedFlags(i2 | 1), this.$default);
                return unit;
        }
    }
}
