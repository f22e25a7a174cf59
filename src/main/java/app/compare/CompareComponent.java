package app.compare;

/**
 * Entry point of the compare screens (CompareFragment and the compare-to-category, -event and
 * -favourites fragments): the component that their Hilt bases get from their host implements this.
 */
public interface CompareComponent {
}
