package sync

/** The app's ParticipantRepository (app.sync), under the name these callers use. */
typealias ParticipantRepository = app.sync.ParticipantRepository
