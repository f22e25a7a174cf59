/*
 * Lists the three roles a profile can have, each with a string resource for its label and a
 * lowercase JSON name.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Json

enum class ProfileRole(
    @StringRes val nameRes: Int,
) {
    @Json(name = "participant") PARTICIPANT(R.string.profile_role_participant),

    @Json(name = "supporter") SUPPORTER(R.string.profile_role_supporter),

    @Json(name = "volunteer") VOLUNTEER(R.string.profile_role_volunteer),
}
