/*
 * Holds the inputs for the race panel and, when invoked with a composer, passes them to
 * TrackingMapComposables.racePanel with flags from updateChangedFlags(1). state, a Modifier, and
 * modifiers, an int, go in as racePanel's first two arguments, followed by title, raceId, enabled
 * and onAction. The constructor's last flags argument is not stored.
 */
package tracking;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import trackingui.TrackingMapComposables;

import androidx.compose.ui.Modifier;

public final class TrackingMapSectionComposable implements Function2 {
    public final Modifier state;
    public final int modifiers;
    public final String title;
    public final long raceId;
    public final boolean enabled;
    public final Function0 onAction;

    public TrackingMapSectionComposable(Modifier state, int modifiers, String title, long raceId, boolean enabled, Function0 onAction, int flags) {
        this.state = state;
        this.modifiers = modifiers;
        this.title = title;
        this.raceId = raceId;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Derived from the constant 1; the incoming Integer is only null-checked.
        int updatedFlags = CompositionLocalProviders.updateChangedFlags(1);
        TrackingMapComposables.racePanel(this.state, this.modifiers, this.title, this.raceId, this.enabled, this.onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
