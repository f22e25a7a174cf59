package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import race.RaceRankingDestination
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListShortcut(
    val id: Long,
    val icon: Icon?,
    val type: String,
    val title: String?,
    val subtitle: String?,
    val url: String?
) {
    /**
     * Maps the server's type string to a navigation target. An unrecognised or differently cased
     * type gives null, so the caller has to handle a shortcut that has no destination.
     */
    // The explore screen's name for the shortcut's destination
    fun directions(): NavDirections? = navigationAction()

    fun navigationAction(): NavDirections? {
        val shortcutType = this.type
        return when {
            shortcutType == "program" -> ActionOnlyNavDirections(R.id.action_global_programBottomSheetFragment)
            shortcutType == "contact" -> ActionOnlyNavDirections(R.id.action_global_contactBottomSheetFragment)
            shortcutType == "selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
            // Only "custom" passes the shortcut id on, here to RaceRankingDestination.
            shortcutType == "custom" -> RaceRankingDestination(id)
            else -> null
        }
    }
}
