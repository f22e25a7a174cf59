/*
 * Compose pieces for a ranking list. showSpinner draws a rounded card around RankingContent, which
 * in turn repeats showRow. A row's ring colour, avatar or initials and full name come from its
 * arguments, while the rank, category and time text are fixed literals. sampleParticipant is a
 * fixed instance used to fill those rows.
 */
package app.compare

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.shared.data.model.Gender
import style.appTypography
import theme.CardBackground
import theme.TextSecondary
import java.time.ZonedDateTime

object ParticipantRows {

    /**
     * Built once when the object is first touched, so its ZonedDateTime.now() timestamp is fixed
     * at that moment for the life of the process.
     */
    val sampleParticipant = Participant(
        2250L,
        "Alex",
        "Sample",
        null,
        null,
        ZonedDateTime.now(),
        null,
        null,
        3053L,
        28.29,
        null,
        Gender.MALE,
        ParticipantState.PAUSED,
        Positions(null, null),
        30.31,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Shows no progress indicator; it draws a 12dp-rounded card in CardBackground with the
     * caller's modifier and puts the ranking content inside.
     */
    @Composable
    fun showSpinner(modifier: Modifier = Modifier) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = CardBackground
        ) {
            RankingContent()
        }
    }

    /**
     * color is an ARGB Int that Color(Int) turns into the ring colour.
     */
    @Composable
    fun showRow(participant: Participant, color: Int, selected: Boolean = false) {

        // Unselected rows use the same colour as the card, so only the selected row stands out
        // with a 10% white overlay.
        val background = if (selected) {
            Color.White.copy(alpha = 0.1f)
        } else {
            CardBackground
        }

        Row(
            modifier = Modifier
                .background(background)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A fixed rank label, not taken from the participant.
            Text(
                text = "#713",
                style = appTypography().label,
                color = TextSecondary
            )

            // padding on an empty Spacer applies to every side, so 4dp yields an 8dp gap.
            Spacer(modifier = Modifier.padding(4.dp))

            // The modifier order is clip, then border, then padding. The 4dp ring is drawn inside
            // the 54dp circle, and the 6dp padding leaves a 42dp area for the avatar content.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .border(BorderStroke(4.dp, Color(color)), CircleShape)
                    .padding(6.dp)
            ) {

                // It asks for 54dp, but the outer padding caps it at 54 − 2×6 = 42dp. Being first
                // in the Box, it is drawn beneath the avatar or initials.
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.12f))
                        .padding(8.dp)
                )
                val avatarUrl = participant.profile?.avatarUrl
                // Only null falls back to initials; an empty URL still goes to AsyncImage.
                if (avatarUrl != null) {
                    // There is no size modifier, so the image takes the 42dp constraint and is cut
                    // to a circle by the outer clip. A null contentDescription leaves it out of
                    // accessibility.
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = null
                    )
                } else {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = participant.getInitials(),
                        style = appTypography().body.copy(fontWeight = FontWeight.SemiBold),
                        color = MaterialTheme.colors.onSurface
                    )
                }
            }

            // Gives a 16dp gap, twice the padding value.
            Spacer(modifier = Modifier.padding(8.dp))

            // weight(1f) takes all remaining width, which pushes the time text to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = participant.getFullName(),
                    style = appTypography().body.copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colors.onSurface
                )

                // A fixed category text, not derived from the participant.
                Text(
                    text = "30/40 male",
                    style = appTypography().subtitle,
                    color = TextSecondary
                )
            }

            Spacer(modifier = Modifier.padding(4.dp))

            // A fixed time string, set bold italic.
            Text(
                text = "03:45:43",
                style = appTypography().body.copy(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                color = MaterialTheme.colors.onSurface
            )

        }
    }
}
