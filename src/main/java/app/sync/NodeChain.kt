package app.sync

/** The live tracking session store, under the name the main shell's view model takes it by. */
typealias NodeChain = GpsSessionRepository
