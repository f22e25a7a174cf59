/*
 * Holds every input of the tracking map content and, when invoked with a composer, calls
 * TrackingMapComposables.mapContent with them. View mode, map type, selected items, the compass
 * and loading flags and the three callbacks go through unchanged, followed by the composer, flags
 * from updateChangedFlags(1) and the stored changedFlags. The constructor's flags argument is
 * dropped.
 */
package tracking;

import java.util.Set;

import functions.Callback;
import functions.Function2;

import kotlin.Unit;

import nu.veldezo.event_core.feature.tracking.MapType;
import nu.veldezo.event_core.feature.tracking.MapViewMode;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import trackingui.TrackingMapComposables;

public final class TrackingMapContentComposable implements Function2 {
    public final MapViewMode viewMode;
    public final MapType mapType;
    public final Set selectedItems;
    public final boolean showCompass;
    public final boolean isLoading;
    public final Callback onRaceSelected;
    public final Callback onParticipantSelected;
    public final Callback onMapReady;
    /**
     * Passed as the last argument of mapContent on every call.
     */
    public final int changedFlags;

    public TrackingMapContentComposable(MapViewMode viewMode, MapType mapType, Set selectedItems, boolean showCompass, boolean isLoading, Callback onRaceSelected, Callback onParticipantSelected, Callback onMapReady, int flags, int changedFlags) {
        this.viewMode = viewMode;
        this.mapType = mapType;
        this.selectedItems = selectedItems;
        this.showCompass = showCompass;
        this.isLoading = isLoading;
        this.onRaceSelected = onRaceSelected;
        this.onParticipantSelected = onParticipantSelected;
        this.onMapReady = onMapReady;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Derived from the constant 1, not from the incoming Integer, whose value is used only for
        // the null check above.
        int updatedFlags = CompositionLocalProviders.updateChangedFlags(1);
        TrackingMapComposables.mapContent(this.viewMode, this.mapType, this.selectedItems, this.showCompass, this.isLoading, this.onRaceSelected, this.onParticipantSelected, this.onMapReady, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
