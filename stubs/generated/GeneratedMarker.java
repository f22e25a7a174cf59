/*
 * Short name under which the app's own dependency components mark themselves as generated
 * components: Hilt's dagger.hilt.internal.GeneratedComponent (served, hilt-core); hands on to it.
 */
package generated;

public interface GeneratedMarker extends dagger.hilt.internal.GeneratedComponent {
}
