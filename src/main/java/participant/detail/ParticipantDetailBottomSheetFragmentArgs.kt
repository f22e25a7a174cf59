package participant.detail

/** The participant detail sheet's navigation arguments under their generated name: [ParticipantDetailArgs]. */
typealias ParticipantDetailBottomSheetFragmentArgs = ParticipantDetailArgs
