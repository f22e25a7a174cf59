package app.event.tasks

/** The main shell's view model, under the name its startup tasks take it by. */
typealias AppUserService = StartupViewModel
