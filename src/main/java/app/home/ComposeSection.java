/*
 * Produces a card section's composable body in two stages chosen by variant. Variant 1 wraps the
 * content in the default app theme and builds a variant 0 instance as the themed child. Variant 0
 * then draws a BundleFactory.Card whose click handler is the captured section's onClick.
 */
package app.home;

import androidx.compose.runtime.Composer;

import cards.BundleFactory;

import composelambda.ComposeLambdaFactory;

import app.theme.AppThemeKt2;

import ui.EmptyModifier;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSection implements Function2 {
    public final int variant;
    public final SaveCroppedImageCoroutine $section;

    public ComposeSection(SaveCroppedImageCoroutine saveCroppedImageCoroutine, int i) {
        this.variant = i;
        this.$section = saveCroppedImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer also reports skipping. For example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The card modifier comes from passing 16 and 8 to a layout helper on the empty
                // modifier.
                Modifier modifier = androidx.compose.foundation.layout.a_2.j(EmptyModifier.INSTANCE, 16, 8);
                SaveCroppedImageCoroutine saveCroppedImageCoroutine = this.$section;
                // The flags 6 and 0 are fixed; onClick is read from the section on every
                // recomposition.
                BundleFactory.Card(modifier, saveCroppedImageCoroutine.onClick, composer, 6, 0);
                return unit;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // A fresh variant 0 instance sharing the same section is made on each call, so
                // both stages read the same onClick.
                AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposeLambdaFactory.create(-1407599070, new ComposeSection(this.$section, 0), composer), composer, 384, 3);
                return unit;
        }
    }
}
