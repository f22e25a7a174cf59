package profile

/**
 * The profile screen's activity-result callback (kind 0 registration, 1 sign-in): the handler
 * app.profile2.ProfileEmailResultHandler under the name the fragment imports.
 */
typealias ProfileResultCallback = app.profile2.ProfileEmailResultHandler
