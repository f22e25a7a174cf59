/*
 * Abstract base class with no members, state or behaviour.
 */
package tracking;

public abstract class TrackingMapBase {
}
