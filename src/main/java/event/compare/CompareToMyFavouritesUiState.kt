package event.compare

/**
 * UI state of the compare screen: the followed participants.
 */
data class CompareToMyFavouritesUiState(
    val followedParticipants: List<Any?>
)
