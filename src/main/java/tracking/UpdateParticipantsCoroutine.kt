/*
 * Builds a position entry for each selected participant, with progress and selection styling, and
 * merges it into the sheet items flow.
 */
package tracking

import app.colors.ColorFactory
import app.colors.ColorPalette
import app.display.ParticipantPosition
import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.ParticipantState

suspend fun updateParticipantsCoroutine(viewModel: TrackingMapViewModel) {
    val items = viewModel.selectedParticipantFlow.value.orEmpty()
    val iterator = items.iterator()

    while (iterator.hasNext()) {
        val participant = iterator.next()

        // Progress is the full race distance once finished, zero before the start, and the passed
        // distance otherwise.
        val progress = when (participant.state) {
            ParticipantState.FINISHED -> participant.raceDistance
            ParticipantState.BEFORE -> 0.0
            else -> participant.getProgress().passedDistance
        }

        val isSelected = viewModel.participantIdData.value == participant.id

        // The selected participant gets the theme accent and a 16f stroke, and others get a
        // level-3 accent and 8f.
        val (accentColor, strokeWidth) = if (isSelected) {
            ThemeColors.getAccent() to 16f
        } else {
            ColorFactory.getColorAccent(ColorPalette.Level3) to 8f
        }

        val participantPosition = ParticipantPosition(
            participantId = participant.id,
            avatar = com.bumptech.glide.c_2.r(
                participant,
                viewModel.context,
                accentColor,
                strokeWidth,
                80
            ),
            avatarUrl = participant.profile?.avatarUrl,
            initials = participant.getInitials(),
            progress = progress,
            selected = isSelected
        )

        // The flow is read again on each pass, so entries written for earlier participants in this
        // loop are kept.
        val currentItems = viewModel.sheetItemsTrigger.value.toMutableList()
        val isGpsTracking = participant.state == ParticipantState.DURING
        val alreadyExists = currentItems.any { it.participantId == participant.id }

        // An entry already in the list is replaced only while the participant is in the DURING
        // state, and otherwise the existing one stays.
        if (!alreadyExists || isGpsTracking) {
            currentItems.removeAll { participant.isContent(it as ParticipantPosition) }
            currentItems.add(participantPosition)
            viewModel.sheetItemsTrigger.value = currentItems
        }
    }
}
