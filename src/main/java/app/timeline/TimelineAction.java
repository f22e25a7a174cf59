/*
 * Extends callback.Action without adding members, so it adds no behaviour.
 */
package app.timeline;

public interface TimelineAction extends callback.Action {
}
