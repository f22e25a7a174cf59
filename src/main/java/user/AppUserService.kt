package user

/** The main shell's view model, under the name the circuit-breaker dialog takes it by. */
typealias AppUserService = app.event.tasks.StartupViewModel
