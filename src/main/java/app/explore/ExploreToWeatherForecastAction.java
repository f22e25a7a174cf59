/*
 * Navigation action to the weather forecast bottom sheet for a given day. The arguments carry the
 * day string with isNow fixed to false. Equality, hashing and the text form all treat isNow as
 * that constant.
 */
package app.explore;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import A1.s_2;

public final class ExploreToWeatherForecastAction implements NavDirections {

    public final String day;


    public ExploreToWeatherForecastAction(String str) {

        this.day = str;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {

        Bundle bundle = new Bundle();
        bundle.putString("day", this.day);
        // isNow is not stored, so every instance sends false.
        bundle.putBoolean("isNow", false);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {

        return R.id.action_to_weatherForecastBottomSheet;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj instanceof ExploreToWeatherForecastAction) {
            ExploreToWeatherForecastAction exploreToWeatherForecastAction = (ExploreToWeatherForecastAction) obj;
            // Only day is compared because isNow never varies; day must be non-null, since it is
            // dereferenced here and in hashCode.
            if (this.day.equals(exploreToWeatherForecastAction.day)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {

        // Combines day's hash times 31 with the hash of false, as a two-field value would. For
        // example, a day hash of 10 gives 310 + 1237 = 1547.
        return Boolean.hashCode(false) + (this.day.hashCode() * 31);
    }

    @Override
    public final String toString() {

        return s_2.D("ActionToWeatherForecastBottomSheet(day=", this.day, ", isNow=false)");
    }
}
