package Ag

/** The profile screen's name for the app's analytics helper, app.profile.RoleSelectionTracker. */
typealias RoleSelectionTracker = app.profile.RoleSelectionTracker
