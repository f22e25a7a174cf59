package nu.veldezo.event_core.data.model

import android.content.Context
import android.support.v4.media.session.b_2

/**
 * A distance in metres as text in the user's distance unit, with its unit name; the same
 * formatting the POI distances use.
 */
fun Double.toDistanceString(context: Context): String = b_2.z(this, context, true, 2, 24)
