package app.replay;

/**
 * Entry point of the RaceReplayFragment: the component that a Hilt_RaceReplayFragment gets from its
 * host implements this, and the fragment's fields are filled from it.
 */
public interface RaceReplayComponent {
}
