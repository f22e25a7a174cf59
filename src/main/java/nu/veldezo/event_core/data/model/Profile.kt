package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class Profile(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val date_of_birth: LocalDate?,
    val email: String?,
    val country: String?,
    val pincode: String?,
    val gender: Gender?,
    val avatar_url: String?,
    val is_private: Boolean = false,
    val newsletter: Boolean = false,
    val event_settings: EventSettings?,
    val participant: Participant?,
    val following_count: Int = 0,
    val followers_count: Int = 0
) {
    val fullName: String
        get() = first_name + " " + last_name

    /**
     * This throws when either name is empty. For "Anna" and "van Dijk" it gives "Av", taking the
     * first word of the last name.
     */
    val initials: String
        get() = "${first_name.first()}${last_name.split(" ").first().first()}"

    // true when the participant's start number matches the start number in the event settings
    val isParticipantOfEvent: Boolean
        get() = event_settings?.startNumber != null && participant?.startNumber == event_settings.startNumber
}
