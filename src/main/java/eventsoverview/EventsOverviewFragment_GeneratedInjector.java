package eventsoverview;

/**
 * Entry point of the EventsOverviewFragment: the component that a Hilt_EventsOverviewFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface EventsOverviewFragment_GeneratedInjector {
}
