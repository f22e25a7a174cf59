/*
 * Navigation directions from the tracking map to the current weather info destination, carrying a
 * day string and an isNow flag that is always true. getArguments puts both into a Bundle, and
 * getActionId names the navigation action. Because isNow never varies, equals, hashCode and
 * toString depend only on day.
 */
package tracking;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import navigation.NavDirections;
import support.Support;

public final class ActionTrackingMapToCurrentWeatherInfo implements NavDirections {
    public final String day;

    public ActionTrackingMapToCurrentWeatherInfo(String day) {
        this.day = day;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("day", this.day);
        // isNow is not a field, so every instance passes true.
        bundle.putBoolean("isNow", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_current_weather_info;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ActionTrackingMapToCurrentWeatherInfo) {
            ActionTrackingMapToCurrentWeatherInfo that = (ActionTrackingMapToCurrentWeatherInfo) object;
            // day must be non-null here, or this call throws NullPointerException.
            if (this.day.equals(that.day)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is the constant 1231, so equal days always give equal hashes.
        return Boolean.hashCode(true) + (this.day.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Support.concat("ActionTrackingMapToCurrentWeatherInfo(day=", this.day, ", isNow=true)");
    }
}
