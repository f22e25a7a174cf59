/*
 * Short name of one of Hilt's component-manager entry points (dagger.hilt.android.internal.managers)
 * that the app's own dependency components implement; a marker, as the components define no
 * members for it.
 */
package managers;

public interface RetainedBuilderEntry {
}
