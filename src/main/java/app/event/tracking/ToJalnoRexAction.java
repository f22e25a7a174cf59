/*
 * Navigation action from the route map to the race detail destination. It passes raceId as a long
 * argument, and equality and hashing depend only on that id.
 */
package app.event.tracking;

import navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import dbutil.DbStatementUtil;

public final class ToJalnoRexAction implements NavDirections {

	public final long raceId;
	public ToJalnoRexAction(long raceId) {
		super();
		this.raceId = raceId;
	}

	@Override
	public final Bundle getArguments() {
		final Bundle bundle = new Bundle();
		bundle.putLong("raceId", this.raceId);
		return bundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_route_map_to_race_detail;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ToJalnoRexAction) {
			if (this.raceId != ((ToJalnoRexAction) other).raceId) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Long.hashCode XORs the upper and lower 32 bits, so equal ids always give equal hashes.
		return Long.hashCode(this.raceId);
	}

	@Override
	public final String toString() {
		// The id is passed ahead of the prefix and suffix strings.
		return DbStatementUtil.concat(this.raceId, "ActionRouteMapToJalnoRex(raceId=", ")");
	}
}
