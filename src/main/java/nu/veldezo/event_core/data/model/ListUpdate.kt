/*
 * Declares the kinds of item an update list can hold, each as a data class under the ListUpdate
 * interface. None of them stores its own type label. ListUpdateJsonAdapter picks the class from
 * the JSON "type" field and leaves the other fields to that class's adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import app.display.ItemListProvider
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
interface ListUpdate {

    @JsonClass(generateAdapter = true)
    data class General(
        val id: Long,
        val imageUrl: String?,
        val title: String,
        val subtitle: String,
        val sponsored: Boolean,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        val title: String,
        val participant: Participant,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    /**
     * Sponsors and Partners have the same shape and both expose their list through getItems. Only
     * the type label tells them apart when decoding.
     */
    @JsonClass(generateAdapter = true)
    data class Sponsors(val sponsors: List<Sponsor>) : ListUpdate, ItemListProvider {
        override fun getItems(): List<Sponsor> = sponsors
    }

    @JsonClass(generateAdapter = true)
    data class Partners(val sponsors: List<Sponsor>) : ListUpdate, ItemListProvider {
        override fun getItems(): List<Sponsor> = sponsors
    }

    @JsonClass(generateAdapter = true)
    data class Featured(
        val id: Long,
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate

    @JsonClass(generateAdapter = true)
    data class Newsletter(
        val title: String?,
        val description: String?
    ) : ListUpdate

    /**
     * editable falls back to false when the constructor is called without it.
     */
    @JsonClass(generateAdapter = true)
    data class Selfie(
        val id: Long,
        val imageUrl: String,
        val editable: Boolean = false,
        val publishedFrom: ZonedDateTime
    ) : ListUpdate
}
