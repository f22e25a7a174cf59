package repository

/**
 * The repository of live passings (app.sync.LivePassingSyncer), which also uploads the passings
 * of own GPS tracking, under the name the GPS tracking service uses.
 */
typealias ParticipantPassesRepository = app.sync.LivePassingSyncer
