/*
 * TrackingState subclass whose shared EMPTY instance has all eight flags false. The constructor
 * forwards its eight booleans to TrackingState in the same order.
 */
package tracking;

public final class EmptyTrackingMapUiState extends TrackingState {
    public static final EmptyTrackingMapUiState EMPTY = new EmptyTrackingMapUiState(false, false, false, false, false, false, false, false);

    public EmptyTrackingMapUiState(boolean signed, boolean loading, boolean error, boolean refreshing, boolean maintenance, boolean expired, boolean forbidden, boolean loadMorePending) {
        super(signed, loading, error, refreshing, maintenance, expired, forbidden, loadMorePending);
    }
}
