/*
 * Stand-in for the compiled Kotlin metadata of a class's delegated properties (its
 * $$delegatedProperties array of kotlin.reflect.KProperty), under the name the Java callers read
 * (TrackingMapFragment.PROPERTIES and the other fragments' arrays). The callers only fetch the array;
 * it is a KProperty, the element type they declare.
 */
package reflect;

public interface FragmentProperty extends kotlin.reflect.KProperty<Object> {
}
