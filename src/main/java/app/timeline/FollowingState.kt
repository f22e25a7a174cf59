/*
 * Pairs the own profile, which may be null, with the followed entries.
 */
package app.timeline

import nu.veldezo.event_core.data.model.Profile

data class FollowingState(
	val profile: Profile?,
	val following: List<Any?>
)
