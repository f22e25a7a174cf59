package repository

/** The app's ParticipantRepository (app.sync), under the name these callers use. */
typealias ParticipantsRepository = app.sync.ParticipantRepository
