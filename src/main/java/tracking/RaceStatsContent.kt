/*
 * Lays out a race-stats panel. The top row has a progress ring around an avatar with a rank badge,
 * beside a label, a value and a detail line. A divider follows, then a status section that
 * animates in and out. The panel holds no state of its own; every value comes from the
 * constructor, so its content changes only when it is composed again with different arguments. The
 * lower RaceStatusContent receives the race, participant, timing and team fields unchanged and is
 * shown only while isActive is true.
 */
package tracking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import badge.RankBadge
import coil.compose.AsyncImage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import status.ParticipantStatus

/**
 * title is used as an image model for AsyncImage, not as visible text. subtitle is the text
 * fallback when title is null.
 */
internal class RaceStatsContent(
    private val isActive: Boolean,
    private val progress: Float,
    private val progressColor: Color,
    private val rank: Int,
    private val rankColor: Color,
    private val title: String?,
    private val subtitle: String,
    private val detail: String,
    private val label: String,
    private val valueText: String,
    private val raceState: RaceState,
    private val participant: Participant,
    private val participantStatus: ParticipantStatus,
    private val timeMillis: Long,
    private val showSplits: Boolean,
    private val teamName: String,
    private val isTeam: Boolean,
    private val category: String,
    private val nationality: String,
) {
    @Composable
    fun Content() {
        Column {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Children are drawn in order, so the ring comes first, the avatar circle sits
                // over its centre, and the badge is painted last on top.
                Box(contentAlignment = Alignment.BottomEnd) {
                    // This is a determinate ring filled by the progress fraction. Its track uses
                    // the same 12% onSurface tint as the avatar background and the divider.
                    CircularProgressIndicator(
                        progress = progress,
                        modifier = Modifier.size(54.dp),
                        color = progressColor,
                        strokeWidth = 2.dp,
                        backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                    )

                    // A 44dp circle inside the 54dp ring leaves 5dp on each side, so the 2dp
                    // stroke stays clear of the avatar. The 22dp corner radius is half of 44dp,
                    // which makes the clip a full circle.
                    Box(
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .size(44.dp)
                                .clip(RoundedCornerShape(22.dp))
                                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f)),
                    ) {
                        // A non-null title loads as a cropped image. Otherwise subtitle is centred
                        // in h4 style.
                        if (title != null) {
                            AsyncImage(
                                model = title,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Text(
                                text = subtitle,
                                modifier = Modifier.align(Alignment.Center),
                                style = MaterialTheme.typography.h4,
                            )
                        }
                    }

                    // The badge is aligned to the bottom-end corner of the 54dp box, so it
                    // overlaps the ring's edge.
                    RankBadge(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        tag = rank,
                        color = rankColor,
                    )
                }

                // A Spacer with no size of its own takes its padding on both sides, so this
                // creates a 24dp gap.
                Spacer(modifier = Modifier.padding(12.dp))

                // weight(1f) gives this column all the row width left after the ring and the gap.
                // The label's own weight then pushes valueText to the far end of its line.
                Column(modifier = Modifier.weight(1f)) {
                    Row {
                        Text(
                            text = label,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h4,
                        )
                        Text(text = valueText, style = MaterialTheme.typography.subtitle1)
                    }

                    Text(
                        text = detail,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }

            Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))

            // Uses AnimatedVisibility's default enter and exit animations. While hidden, the
            // status section is not composed.
            AnimatedVisibility(visible = isActive) {
                RaceStatusContent(
                    raceState = raceState,
                    participant = participant,
                    participantStatus = participantStatus,
                    timeOffset = timeMillis,
                    showSplits = showSplits,
                    teamName = teamName,
                    isTeam = isTeam,
                    category = category,
                    nationality = nationality,
                )
            }
        }
    }
}
