package format

import android.content.Context
import android.support.v4.media.session.b_2

/**
 * A distance in metres as a number in the user's distance unit, without the unit's name; [round]
 * keeps one decimal instead of two.
 */
fun Double.formatDistance(context: Context, round: Boolean): String =
    b_2.z(this, context, false, if (round) 1 else 2, 0)
