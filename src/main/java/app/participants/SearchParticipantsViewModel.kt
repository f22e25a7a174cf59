package app.participants

/** The participant search's view model under the name its listeners use: [ParticipantsViewModel]. */
typealias SearchParticipantsViewModel = ParticipantsViewModel
