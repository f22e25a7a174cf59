package eventsearch;

/**
 * Entry point of the SearchEventsFragment: the component that a Hilt_SearchEventsFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface SearchEventsFragment_GeneratedInjector {
}
