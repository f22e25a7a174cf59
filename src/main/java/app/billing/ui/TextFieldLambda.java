/*
 * Captures a modifier, an int painter, three strings and a selection flag so that
 * PurchaseScreenKt.PurchaseOptionCard can be called again with a Composer.
 */
package app.billing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final int $painter;
    public final String $text;
    public final String $hint;
    public final String $label;
    public final boolean $selected;

    /**
     * The final changed argument is not kept, so nothing from the original call's mask survives
     * into later invocations.
     */
    public TextFieldLambda(Modifier modifier, int painter, String text, String hint, String label, boolean selected, int changed) {
        this.$modifier = modifier;
        this.$painter = painter;
        this.$text = text;
        this.$hint = hint;
        this.$label = label;
        this.$selected = selected;
    }

    public final void invoke(Composer composer, int changed) {
        // Both the received mask and the constructor's are set aside; b_2.z(1) alone supplies the
        // last argument to the card.
        PurchaseScreenKt.PurchaseOptionCard(this.$modifier, this.$painter, this.$text, this.$hint, this.$label, this.$selected, composer, K0.b_2.z(1));
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the Number and forwards it, then returns Unit as Function2 requires.
        this.invoke((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
