package minofen;

/**
 * Entry point of the EventsFilterMapFragment: the component that a Hilt_EventsFilterMapFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface EventsFilterMapFragment_GeneratedInjector {
}
