/*
 * Models the notifications the app receives as a closed set of six kinds. Every kind has an id, a
 * title, a creation time, an optional read time and an optional click target. JSON for the kinds
 * is read and written by per-kind Moshi adapters. NotificationJsonAdapter picks the kind from the
 * object's category label and then hands the object to that kind's adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(
    generateAdapter = true,
)
/**
 * Because the class is sealed, an exhaustive when over a Notification must handle all six
 * subclasses. Adding a kind therefore means updating those branches and registering its label in
 * NotificationJsonAdapter.
 */
sealed class Notification {
    abstract val id: Long
    /**
     * Every subclass keeps this nullable, but each one narrows createdAt to a non-null
     * ZonedDateTime. Code that only sees the base type must still null-check createdAt.
     */
    abstract val clickTargetData: ClickTargetData?
    abstract val createdAt: ZonedDateTime?

    @JsonClass(generateAdapter = true)
    data class General(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()

    /**
     * This is the only kind that carries an articleId, which is read from the article_id key.
     */
    @JsonClass(generateAdapter = true)
    data class Article(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        val message: String,
        val articleId: Long,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class OfficialResults(
        override val id: Long,
        val imageUrl: String?,
        val title: String,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()

    /**
     * The three participant kinds have identical fields, so only the class and its category label
     * tell them apart.
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantPassed(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val createdAt: ZonedDateTime,
        val readAt: ZonedDateTime?,
        override val clickTargetData: ClickTargetData?,
    ) : Notification()
}
