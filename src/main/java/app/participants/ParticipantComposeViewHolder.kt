/*
 * Holds the ComposeView for one list row, together with a click callback that receives the row's
 * participant.
 */
package app.participants

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

class ParticipantComposeViewHolder(
    val composeView: ComposeView,
    val onItemClick: (Participant) -> Unit,
) : W2.u0_2(composeView)
