/*
 * Stand-in for the compiled Kotlin metadata of a class's delegated properties (kotlin.reflect
 * KProperty), under the other name the Java callers use (TrackingMapFragment.delegatedProperties).
 */
package properties;

public interface FragmentProperty extends reflect.FragmentProperty {
}
