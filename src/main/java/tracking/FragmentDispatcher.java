/*
 * Handles two callbacks for one of several screens, with type choosing both the branch and the
 * class that target is cast to. c receives a state value and compares it with BottomSheetBehavior
 * constants to clear a selection, record the state or cancel target. b receives a view and passes
 * its Y position, together with a measured height, to a fragment's map helper. One instance serves
 * one screen for both callbacks.
 */
package tracking;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment;
import nu.veldezo.event_core.feature.route.RouteMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class FragmentDispatcher extends h8.a_2 {
    /**
     * Target must match this type: 0 is TrackingMapFragment, 1 is RaceReplayFullScreenFragment, 2
     * is EventsFilterMapFragment, 3 is RouteMapFragment, and any other value is h8.d_2. A
     * mismatched pair throws ClassCastException at the first cast.
     */
    public final int type;
    public final Object target;

    public FragmentDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // h8.a_2
    public final void c(int state, View view) {
        switch (this.type) {
            case 0:
                // The selection is cleared only when the state is hidden and the bottom navigation
                // is on an item other than race_detail. With race_detail selected, the selection
                // is kept.
                TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this.target;
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    kotlin.reflect.KProperty[] trackingProperties = TrackingMapFragment.PROPERTIES;
                    if (trackingMapFragment.getBinding().bottomNavigation.getSelectedItemId() != R.id.race_detail) {
                        trackingMapFragment.getViewModel().setSelection(null);
                        break;
                    }
                }
                break;
            case 1:
                // Only the expanded and hidden states reach the detail view model. Every other
                // state is ignored.
                if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HIDDEN) {
                    RaceReplayFullScreenFragment raceReplayFullScreenFragment = (RaceReplayFullScreenFragment) this.target;
                    kotlin.reflect.KProperty[] replayProperties = RaceReplayFullScreenFragment.bindingProperties;
                    raceReplayFullScreenFragment.detailViewModel().getMutableState().updateState(null, Integer.valueOf(state));
                    break;
                }
                break;
            // Type 2 does nothing on state changes. Its only work is in b.
            case 2:
                break;
            case 3:
                RouteMapFragment routeMapFragment = (RouteMapFragment) this.target;
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    kotlin.reflect.KProperty[] routeProperties = RouteMapFragment.BINDING_PROPERTIES;
                    if (routeMapFragment.getBinding().bottomNavigation.getSelectedItemId() != R.id.race_detail) {
                        // This follows the same rule as type 0, but it clears the selection by
                        // calling k(null).
                        routeMapFragment.getViewModel().selection.k(null);
                        break;
                    }
                }
                break;
            default:
                // Any type above 3 cancels target once the state is hidden.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    ((h8.d_2) this.target).cancel();
                    break;
                }
                break;
        }
    }

    private final void onPrimaryClick(View view) {
    }

    private final void onSecondaryClick(View view) {
    }

    private final void onTertiaryClick(View view) {
    }

    private final void indexedClick(int index, View view) {
    }

    @Override // h8.a_2
    public final void b(View view) {
        switch (this.type) {
            // Types 0 and 3, and every type above 3, ignore this callback. Only the replay and
            // filter-map screens react to the view's position.
            case 0:
                break;
            case 1:
                RaceReplayFullScreenFragment raceReplayFullScreenFragment = (RaceReplayFullScreenFragment) this.target;
                kotlin.reflect.KProperty[] replayProperties = RaceReplayFullScreenFragment.bindingProperties;
                // The map's measured height is zero until a layout pass has measured it, so an
                // early call passes zero along with the view's current Y.
                RaceReplayFullScreenFragment.updateMapOffset(raceReplayFullScreenFragment, raceReplayFullScreenFragment.getBinding().map.getMeasuredHeight(), view.getY());
                break;
            case 2:
                EventsFilterMapFragment eventsFilterMapFragment = (EventsFilterMapFragment) this.target;
                kotlin.reflect.KProperty[] filterProperties = EventsFilterMapFragment.delegatedProperties;
                // This works like type 1, but it takes the height from the fragment container
                // rather than the map.
                EventsFilterMapFragment.setMapPadding(eventsFilterMapFragment, eventsFilterMapFragment.getBinding().fragmentContainer.getMeasuredHeight(), view.getY());
                break;
            default:
                break;
        }
    }
}
