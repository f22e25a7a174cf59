package nu.veldezo.event_core.feature.participant_detail.during

import android.content.Context
import android.content.Intent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.Profile
import java.time.ZonedDateTime

/*
 * What the during screen reads of the participant and of the view model's (participant, profile)
 * pair.
 */

/** The participant's event with the participant's start in it. */
data class ParticipantEventStart(val event: ParticipantEvent, val startDate: ZonedDateTime?)

/** The participant's event and start; null when the participant has no event. */
val Participant?.eventCountry: ParticipantEventStart?
    get() = this?.event?.let { ParticipantEventStart(it, start) }

val Pair<Participant?, Profile?>.participant: Participant? get() = first

val Pair<Participant?, Profile?>.profile: Profile? get() = second

/**
 * Offers the participant's live tracking to the apps that take text: its name, start number and
 * event, as shared by the signed-in [profile].
 */
fun Participant.shareLiveTrackingLink(context: Context, profile: Profile) {
    val text = listOfNotNull(fullName, startNumber?.let { "#$it" }, event?.name).joinToString(" - ")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null))
}
