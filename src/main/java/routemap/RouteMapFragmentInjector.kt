package routemap

/**
 * Entry point of the RouteMapFragment: the component that a Hilt_RouteMapFragment gets from its
 * host (the activity's component) implements this.
 */
interface RouteMapFragmentInjector
