package nu.veldezo.event_core.feature.country_list;

/**
 * Entry point of the CountryListFragment: the component that a Hilt_CountryListFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface CountryListFragment_GeneratedInjector {
}
