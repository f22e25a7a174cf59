/*
 * The four constructor slots of this composable change meaning with the variant. For 0 they hold a
 * click handler, a packed colour, and an optional title and description. For any other variant
 * they hold a GPS status, an update age, passing info and a Context, and the invoke argument is a
 * visibility flag. Each branch casts its slots on entry, so a slot of the wrong type fails with a
 * cast exception when composed. The card branch can render italic, weighted spans from marked text
 * in a string resource, and the status branch picks a colour, a pulsing marker and a caption.
 */
package app.ui.content2

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import components.AppButton
import effects.Pulsar
import formatting.formatTime
import gps.GpsStatus
import app.display.GpsDisabledStatus
import app.display.GpsEnabledStatus
import app.display.GpsPausedStatus
import tracking.ParticipantPassingInfo
import tracking.PulsarIconContent
import app.theme.ThemeColors

// Shared content lambda: variant 0 draws the newsletter card body, any other variant the GPS status row.
class NewsletterCardContent(
    val onClick: Any?,
    val color: Long,
    val title: Any?,
    val description: Any?,
    val variant: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 reads onClick as the button handler and title and description as
                // nullable strings; a null title or description falls back to a string resource
                // below.
                val onCardClick = onClick as () -> Unit
                val titleText = title as String?
                val descriptionText = description as String?
                Column(modifier = Modifier.padding(16.dp)) {
                    Row {
                        // Round icon badge: the packed colour value, at 12% alpha, fills the
                        // circle behind a primary-coloured outline and the email icon.
                        Box(
                            modifier = Modifier
                                .background(Color(color.toULong()).copy(alpha = 0.12f), CircleShape)
                                .border(1.dp, ThemeColors.current.primary, CircleShape)
                                .padding(8.dp)
                        ) {
                            Icon(painter = painterResource(R.drawable.ic_email), contentDescription = null, tint = ThemeColors.current.primary)
                        }
                        Spacer(modifier = Modifier.padding(8.dp))
                        Column {
                            Text(
                                text = titleText ?: stringResource(id = R.string.newsletter_title),
                                style = MaterialTheme.typography.c.copy(fontWeight = E1.s_2.j)
                            )
                            Spacer(modifier = Modifier.padding(2.dp))
                            // A supplied description is shown as it is; only the resource fallback
                            // goes through the ** marker parsing.
                            if (descriptionText != null) {
                                Text(text = descriptionText, style = MaterialTheme.typography.j)
                            } else {
                                // Parts wrapped in ** are shown emphasised, without the markers
                                val emphasisPattern = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                                val text = stringResource(id = R.string.newsletter_description_tracx)
                                // Collects the matched segments in order, markers included, so
                                // each can be found in the text and then stripped when styled.
                                val emphasisedParts = emphasisPattern.findAll(text).map { it.value }.toList()
                                Text(
                                        text =
                                                buildAnnotatedString {
                                                    // start marks the first character not yet appended.
                                                    // For "Get **weekly** news" the single part sits at
                                                    // 4, so "Get " is appended plain, start becomes 14,
                                                    // "weekly" is appended styled and " news" follows as
                                                    // the tail.
                                                    var start = 0
                                                    for (part in emphasisedParts) {
                                                        // indexOf searches from start, so a marked part that
                                                        // also appears earlier in the string resolves to its
                                                        // own position.
                                                        val index = text.indexOf(part, start)
                                                        append(text.substring(start, index))
                                                        // Skipping the full matched length, markers
                                                        // included, keeps the next search and the tail
                                                        // append past this part.
                                                        start = part.length + index
                                                        withStyle(
                                                                style =
                                                                        SpanStyle(
                                                                                fontWeight = E1.s_2.i,
                                                                                fontStyle = FontStyle.Italic
                                                                        )
                                                        ) { append(part.removeSurrounding("**")) }
                                                    }
                                                    // Appends the text after the last part, or the whole
                                                    // string unchanged when no marked part was found.
                                                    append(text.substring(start, text.length))
                                                },
                                        style = MaterialTheme.typography.j
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(8.dp))
                    // The register button spans the card's width and runs the handler cast from
                    // onClick.
                    AppButton(onClick = onCardClick, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(id = R.string.general_register))
                    }
                }
            }
            else -> {
                // Here the invoke argument is the visibility flag, onClick the status, color the
                // update age, title the passing info and description the Context used for string
                // lookups.
                val isVisible = argument as Boolean
                val status = onClick as GpsStatus
                // This is a var because the enabled case may replace the status colour below.
                var colorRes = status.colorRes
                val passingInfo = title as ParticipantPassingInfo
                val context = description as Context
                Row(
                    modifier = Modifier.fillMaxWidth().height(40.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A hidden row or a disabled GPS skips the coloured marker and shows only the
                    // plain stats text.
                    if (isVisible && status != GpsDisabledStatus) {
                        // With an active GPS the colour follows the age of the last update
                        if (status == GpsEnabledStatus) {
                            val age = color
                            // Ages up to 15 keep the status colour. For example, an age of 30
                            // switches to the outdated colour, and an age of 60 or more, such as
                            // 90, switches to the disabled colour.
                            if (age > 15L) {
                                colorRes = if (age < 60L) R.color.gps_outdated else R.color.gps_disabled
                            }
                        }
                        val statusColor = colorResource(id = colorRes)
                        // Pulsing follows the participant's own current GPS status, not the status
                        // passed in, and stops only when that status reports enabled.
                        Pulsar(
                            color = statusColor,
                            pulsing = passingInfo.participant.gpsStatus() != GpsEnabledStatus,
                            content = PulsarIconContent(statusColor, status, 1),
                        )
                        // The text stays empty when a paused participant has no pause time, or
                        // when no stats exist.
                        var text = ""
                        if (status is GpsPausedStatus) {
                            val pausedAt = passingInfo.participant.pausedAt
                            if (pausedAt != null) {
                                text = formatTime(pausedAt)
                            }
                            // The formatted pause time, or an empty string, is substituted into
                            // the paused message.
                            text = context.getString(R.string.general_participant_status_paused, text)
                        } else {
                            val stats = passingInfo.stats
                            if (stats != null) {
                                text = stats.statusText(context)
                            }
                        }
                        androidx.compose.material.Text(text = text, color = statusColor, style = MaterialTheme.typography.g)
                    } else {
                        val stats = passingInfo.stats
                        // showDetails chooses between the detailed text, which is built with the
                        // passing details, and the short summary.
                        val text =
                            if (passingInfo.showDetails) stats.detailedText(context, null, passingInfo.details)
                            else stats.summaryText(context, null)
                        androidx.compose.material.Text(text = text, style = MaterialTheme.typography.g)
                    }
                }
            }
        }
    }
}
