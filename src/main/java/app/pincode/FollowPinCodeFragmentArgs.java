/*
 * Navigation arguments for the follow-by-PIN screen, carrying one participant id. fromBundle reads
 * the id from a Bundle and rejects a Bundle without it. Equality and hashing depend only on the
 * id, so two instances holding the same id behave as the same key.
 */
package app.pincode;

import timeline.TimelineState;

import navigation.NavArgs;

import android.os.Bundle;

import database.DbStatementUtil;

public final class FollowPinCodeFragmentArgs implements NavArgs
{
	public final long participantId;

	public FollowPinCodeFragmentArgs (long j)
	{
		this.participantId = j;
	}

	public static final FollowPinCodeFragmentArgs fromBundle (Bundle bundle)
	{
		// The id has no default value, so a missing key throws IllegalArgumentException and 0 is
		// never returned in its place.
		if (TimelineState.containsArgument(bundle, "bundle", FollowPinCodeFragmentArgs.class, "participantId"))
		{
			long j = bundle.getLong("participantId");
			return new FollowPinCodeFragmentArgs(j);
		}
		throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
	}

	@Override
	public final boolean equals (Object obj)
	{
		// The same reference is equal at once. Otherwise the type must match and the ids must be
		// equal.
		if (this != obj)
		{
			if (!(obj instanceof FollowPinCodeFragmentArgs))
				return false;
			FollowPinCodeFragmentArgs followPinCodeFragmentArgs = ( FollowPinCodeFragmentArgs ) obj;
			if (this.participantId != followPinCodeFragmentArgs.participantId)
				return false;
		}
		return true;
	}

	@Override
	public final int hashCode ()
	{
		// Consistent with equals, since both use only participantId.
		return Long.hashCode(this.participantId);
	}

	@Override
	public final String toString ()
	{
		return DbStatementUtil.wrap(this.participantId, "FollowPinCodeFragmentArgs(participantId=", ")");
	}
}
