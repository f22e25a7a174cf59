package app.profile3

/** The edit-profile graph's view model under the name its save coroutines extend. */
typealias EditProfileSocket = ProfileViewModel
