/*
 * Short name under which the application holds its dependency component: Hilt's
 * ApplicationComponentManager (served, hilt-android), which creates the component from its
 * supplier once, on first use. A type alias of the real library class.
 */
package di

typealias ComponentManager = dagger.hilt.android.internal.managers.ApplicationComponentManager
