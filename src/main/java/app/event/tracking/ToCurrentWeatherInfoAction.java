/*
 * Navigation action from the route map to the current weather info screen. It carries a day string
 * and an isNow flag that is always true.
 */
package app.event.tracking;

import navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import support.Support;

public final class ToCurrentWeatherInfoAction implements NavDirections {

	public final String day;
	public ToCurrentWeatherInfoAction(String day) {
		super();
		this.day = day;
	}

	@Override
	public final Bundle getArguments() {
		final Bundle bundle = new Bundle();
		bundle.putString("day", this.day);
		bundle.putBoolean("isNow", true);
		return bundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_route_map_to_current_weather_info;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ToCurrentWeatherInfoAction) {
			// Equality depends only on day, because isNow never differs. day must be non-null here
			// and in hashCode, since both call its methods.
			if (!this.day.equals(((ToCurrentWeatherInfoAction) other).day)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Follows the field-hash-times-31-plus-next-field pattern. The added constant is
		// Boolean.hashCode(true), which is 1231.
		int result = this.day.hashCode() * 31;
		return Boolean.hashCode(true) + result;
	}

	@Override
	public final String toString() {
		return Support.concat("ActionRouteMapToCurrentWeatherInfo(day=", this.day, ", isNow=true)");
	}
}
