/*
 * TrackingState subclass whose shared WITH_FLAG instance differs from the all-false
 * EmptyTrackingMapUiState.EMPTY only in the sixth flag, expired, which is true.
 */
package tracking;

public final class TrackingMapUiStateWithFlag extends TrackingState {
    public static final TrackingMapUiStateWithFlag WITH_FLAG = new TrackingMapUiStateWithFlag(false, false, false, false, false, true, false, false);

    public TrackingMapUiStateWithFlag(boolean signed, boolean loading, boolean error, boolean refreshing, boolean maintenance, boolean expired, boolean forbidden, boolean loadMorePending) {
        super(signed, loading, error, refreshing, maintenance, expired, forbidden, loadMorePending);
    }
}
