/*
 * Marker interface with no methods, implemented by several entry types here.
 */
package app.display;

public interface ListItem {
}
