package nu.veldezo.event_core.feature.saved_events;

/**
 * Entry point of the SavedEventsFragment: the component that a Hilt_SavedEventsFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface SavedEventsFragment_GeneratedInjector {
}
