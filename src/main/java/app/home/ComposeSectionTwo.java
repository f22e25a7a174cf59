/*
 * Builds an info card section in two stages chosen by variant. Variant 1 provides the default app
 * theme and passes a variant 0 instance as its child. Variant 0 draws ResultKt.InfoCard, whose
 * click handler is the holder's close-info callback.
 */
package app.home;

import androidx.compose.runtime.Composer;

import cards.ResultKt;

import composelambda.ComposeLambdaFactory;

import app.theme.AppThemeKt2;

import ui.EmptyModifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSectionTwo implements Function2 {
    public final int variant;
    public final ComposeViewHolder $section;

    public ComposeSectionTwo(ComposeViewHolder composeViewHolder, int i) {
        this.variant = i;
        this.$section = composeViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The group is skipped only when the flags' low two bits equal 2 and the composer
                // is skipping. For example, 2 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The close-info callback is fetched from the holder on each recomposition, so the
                // card always uses whatever the holder currently returns.
                ResultKt.InfoCard(androidx.compose.foundation.layout.a_2.j(EmptyModifier.INSTANCE, 16, 8), this.$section.getOnGetCloseInfoClicked(), composer, 6, 0);
                return unit;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The inner lambda shares the same holder. The null, false, 384 and 3 arguments
                // match the other themed home sections.
                AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposeLambdaFactory.create(-2035602630, new ComposeSectionTwo(this.$section, 0), composer), composer, 384, 3);
                return unit;
        }
    }
}
