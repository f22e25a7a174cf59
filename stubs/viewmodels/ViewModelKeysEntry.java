/*
 * Short name of one of Hilt's view-model factory entry points (dagger.hilt.android.internal.lifecycle)
 * that the app's own dependency components implement; a marker, as the components define no
 * members for it.
 */
package viewmodels;

public interface ViewModelKeysEntry {
}
