package app.profile

/** What the profile screen shows; null while nothing is loaded. */
interface ProfileUiState
