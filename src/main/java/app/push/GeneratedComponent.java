/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package app.push;

public interface GeneratedComponent {
}
