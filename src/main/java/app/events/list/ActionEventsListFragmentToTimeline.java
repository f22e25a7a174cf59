/*
 * Navigation action from the events list to the timeline, carrying one event id. getArguments puts
 * the id in a new Bundle under the key event_id. Equality and hashCode both depend only on that
 * id, so two actions for event 42 compare equal.
 */
package app.events.list;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import strings.DbStatementUtil;

public final class ActionEventsListFragmentToTimeline implements NavDirections {
    public final long eventId;

    public ActionEventsListFragmentToTimeline(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("event_id", this.eventId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_eventsListFragment_to_timeline;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof ActionEventsListFragmentToTimeline && this.eventId == ((ActionEventsListFragmentToTimeline) object).eventId);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    @Override
    public final String toString() {
        // The class-name prefix and the closing parenthesis are passed to DbStatementUtil.wrap
        // together with the id.
        return DbStatementUtil.wrap(this.eventId, "ActionEventsListFragmentToTimeline(eventId=", ")");
    }
}
