package app.fragment.glue;

/**
 * Entry point of the RaceReplayFullScreenFragment: the component that a
 * Hilt_RaceReplayFullScreenFragment gets from its host implements this, and the fragment's fields
 * are filled from it.
 */
public interface RaceReplayFullScreenComponent {
}
