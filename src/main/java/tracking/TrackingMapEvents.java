/*
 * Interface with no methods.
 */
package tracking;

public interface TrackingMapEvents {
}
