/*
 * Stand-in name: Kotlin's KProperty (kotlin-stdlib) under the short name the Java callers declare
 * the fragments' delegated-property arrays with (vd.u[] x = SomeFragment.bindingProperties); a Java
 * interface, as Java can't read the Kotlin typealiases of stubs/vd/ReflectNames.kt.
 */
package vd;

public interface u extends kotlin.reflect.KProperty<Object> {
}
