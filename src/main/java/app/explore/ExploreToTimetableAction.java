/*
 * Navigation action from explore to the timetable screen that carries one race id. getArguments
 * packs the id under the key raceId. Equality and hashing compare only that id, so two actions for
 * the same race are interchangeable.
 */
package app.explore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import Y0.m_2;

public final class ExploreToTimetableAction implements NavDirections {

    public final long raceId;


    public ExploreToTimetableAction(long j) {

        this.raceId = j;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {

        Bundle bundle = new Bundle();
        // The destination reads the value by this key.
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {

        return R.id.action_explore_to_timetableFragment;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreToTimetableAction)) {
            return false;
        }
        ExploreToTimetableAction exploreToTimetableAction = (ExploreToTimetableAction) obj;
        return this.raceId == exploreToTimetableAction.raceId;
    }

    @Override
    public final int hashCode() {

        // Long.hashCode folds the high and low 32 bits together, which stays consistent with
        // equals comparing raceId alone.
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {

        return m_2.j(this.raceId, "ActionExploreToTimetableFragment(raceId=", ")");
    }
}
