/*
 * Stand-in name: the navigation-fragment library's FragmentNavigator under the short (minified)
 * name f_2 (a navigator, M2.X_2) as callbacks/LifecycleEventHandler.kt casts to it.
 */
package O2

abstract class f_2 : M2.X_2()
