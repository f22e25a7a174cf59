package model

import app.display.ArticleItem
import org.json.JSONObject
import ui.DisplayItem

/**
 * Where a push notification's "click_target_data" JSON leads: the timeline, a ranking, an
 * article, a participant, or nowhere.
 */
object ClickTargets {
    /**
     * A null or unreadable input and an unknown "click_target" lead nowhere. An id that is missing
     * (optLong gives 0) or not positive also leads nowhere, except for the article, whose id the
     * caller may take from the notification's "article_id" extra instead.
     */
    @JvmStatic
    fun parse(json: String?): DisplayItem {
        json ?: return NoTarget
        return try {
            val data = JSONObject(json)
            when (data.optString("click_target", "")) {
                "timeline" -> TimelineTarget
                "ranking" -> {
                    val rankingId = data.optLong("ranking_id")
                    val raceId = data.optLong("race_id")
                    if (rankingId > 0 && raceId > 0) RankingTarget(rankingId, raceId) else NoTarget
                }
                "article" -> ArticleItem(data.optLong("article_id"))
                "participant" -> {
                    val participantId = data.optLong("participant_id")
                    val raceId = data.optLong("race_id")
                    if (participantId > 0 && raceId > 0) ParticipantTarget(participantId, raceId) else NoTarget
                }
                else -> NoTarget
            }
        } catch (e: Exception) {
            NoTarget
        }
    }
}

/** A notification that opens the event's timeline. */
object TimelineTarget : DisplayItem() {
    override fun toString(): String = "Timeline"
}

/** A notification that opens one ranking of a race. */
data class RankingTarget(val rankingId: Long, val raceId: Long) : DisplayItem()

/** A notification that opens one participant of a race. */
data class ParticipantTarget(val id: Long, val raceId: Long) : DisplayItem()

/** A notification with no click target. */
object NoTarget : DisplayItem() {
    override fun toString(): String = "NoTarget"
}
