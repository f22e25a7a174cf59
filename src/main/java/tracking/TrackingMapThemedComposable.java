/*
 * One composable callback class with three constructors, each fixing caseId and filling the shared
 * fields with different types. invoke casts the fields back according to caseId: case 0 draws a
 * map panel, case 1 wraps content in the app theme and case 2 draws an action button. The casts in
 * invoke match only the constructor that set caseId, so a field must never be filled with another
 * type.
 */
package tracking;

import androidx.compose.runtime.internal.ComposableLambda;

import controls.Controls;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import styling.ComponentStyle;

import app.theme.AppThemeKt2;
import app.theme.ThemeShapes;

import trackingui.TrackingMapComposables;

import androidx.compose.ui.Modifier;

import nu.veldezo.event_core.theme.AppTheme;

public final class TrackingMapThemedComposable implements Function2 {
    public final int caseId;
    /**
     * A Modifier in cases 0 and 2, an AppTheme in case 1.
     */
    public final Object dataValue;
    /**
     * Case 0 stores it and passes it to mapPanel unchanged; cases 1 and 2 OR it with 1 before
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * The text in case 0, a ThemeShapes in case 1, a ComponentStyle in case 2.
     */
    public final Object extra;
    public final boolean enabled;
    /**
     * A Function0 in cases 0 and 2, a ComposableLambda in case 1.
     */
    public final kotlin.Function lazyValue;

    /**
     * Case 0 constructor; its last int is not stored.
     */
    public TrackingMapThemedComposable(Modifier state, int flags, String text, boolean enabled, Function0 function0, int unusedFlags) {
        this.caseId = 0;
        this.dataValue = state;
        this.flags = flags;
        this.extra = text;
        this.enabled = enabled;
        this.lazyValue = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        int caseId = this.caseId;
        Object extra = this.extra;
        Object dataValue = this.dataValue;
        int flags = this.flags;
        switch (caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 always uses the constant 1 here, so flags 4, for example, still gives
                // updateChangedFlags(1).
                int updatedFlags = CompositionLocalProviders.updateChangedFlags(1);
                TrackingMapComposables.mapPanel((Modifier) dataValue, flags, (String) extra, this.enabled, (Function0) this.lazyValue, composer, updatedFlags);
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
                AppThemeKt2.appTheme((AppTheme) dataValue, this.enabled, (ThemeShapes) extra, (ComposableLambda) this.lazyValue, composer2, CompositionLocalProviders.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            default:
                ComposableLambda content = ComposableLambdas.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Controls.actionButton((Function0) this.lazyValue, (Modifier) dataValue, this.enabled, (ComponentStyle) extra, composer3, CompositionLocalProviders.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    /**
     * Case 1 constructor; changedFlags becomes flags.
     */
    public TrackingMapThemedComposable(AppTheme theme, boolean enabled, ThemeShapes shapes, ComposableLambda content, int changedFlags) {
        this.caseId = 1;
        this.dataValue = theme;
        this.enabled = enabled;
        this.extra = shapes;
        this.lazyValue = content;
        this.flags = changedFlags;
    }

    /**
     * Case 2 constructor; the click callback goes to lazyValue and the style to extra.
     */
    public TrackingMapThemedComposable(Function0 function0, Modifier state, boolean enabled, ComponentStyle style, int changedFlags) {
        this.caseId = 2;
        ComposableLambda composableLambda = ComposableLambdas.content;
        this.lazyValue = function0;
        this.dataValue = state;
        this.enabled = enabled;
        this.extra = style;
        this.flags = changedFlags;
    }
}
