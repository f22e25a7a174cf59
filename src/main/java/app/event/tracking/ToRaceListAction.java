/*
 * Navigation action from the route map to the race list. It carries selectedRaceId as a long
 * argument under the same key.
 */
package app.event.tracking;

import navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import dbutil.DbStatementUtil;

public final class ToRaceListAction implements NavDirections {

	public final long selectedRaceId;
	public ToRaceListAction(long selectedRaceId) {
		super();
		this.selectedRaceId = selectedRaceId;
	}

	@Override
	public final Bundle getArguments() {
		final Bundle bundle = new Bundle();
		bundle.putLong("selectedRaceId", this.selectedRaceId);
		return bundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_route_map_to_race_list;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Two actions are equal exactly when their selectedRaceId values match. This agrees with
		// hashCode, which also uses only that id.
		if (other instanceof ToRaceListAction) {
			if (this.selectedRaceId != ((ToRaceListAction) other).selectedRaceId) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.selectedRaceId);
	}

	@Override
	public final String toString() {
		// Uses the same concat helper as the race detail action, with the id passed before the
		// prefix and the closing parenthesis.
		return DbStatementUtil.concat(this.selectedRaceId, "ActionRouteMapToRaceList(selectedRaceId=", ")");
	}
}
