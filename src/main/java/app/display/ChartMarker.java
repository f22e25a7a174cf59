/*
 * Empty abstract base type for markers, with no members to inherit.
 */
package app.display;

public abstract class ChartMarker {
}
