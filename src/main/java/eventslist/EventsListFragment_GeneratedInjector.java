package eventslist;

/**
 * Entry point of the EventsListFragment: the component that a Hilt_EventsListFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface EventsListFragment_GeneratedInjector {
}
