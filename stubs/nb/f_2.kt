/*
 * Short name of Hilt's view-model factory: the real dagger.hilt.android.internal.lifecycle.
 * HiltViewModelFactory (served, hilt-android), built from the activity component's view-model
 * keys, the default factory and a view-model component builder. A type alias.
 */
package nb

typealias f_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
