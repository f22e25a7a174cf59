/*
 * Describes the navigation action from the anonymous-name onboarding screen to the timeline,
 * always carrying event_id -1 in its arguments.
 */
package onboarding;

import nav.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ActionOnboardingToTimeline implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller changing it does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putLong("event_id", -1L);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_onboardingAnonymousNameFragment_to_timeline;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionOnboardingToTimeline)) {
            return false;
        }
        ((ActionOnboardingToTimeline) obj).getClass();
        return true;
    }

    /**
     * Long.hashCode(-1L) is 0, consistent with equals, which treats every instance as equal
     * because none holds state.
     */
    public final int hashCode() {
        return Long.hashCode(-1L);
    }

    public final String toString() {
        return "ActionOnboardingAnonymousNameFragmentToTimeline(eventId=-1)";
    }
}
