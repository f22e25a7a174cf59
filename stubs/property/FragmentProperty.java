// Stand-in name: a fragment's delegated-property metadata (kotlin.reflect.KProperty, as
// reflect.FragmentProperty) under the package the race replay's layout listener
// (app/fragment/glue/LayoutChangeDispatcher) and the pin-code click listener import it from.
package property;

public interface FragmentProperty extends reflect.FragmentProperty {
}
