package app.api

/** The in-app payments API under the name the Plus payment manager and the app's component use. */
typealias ApiService = api.InAppPaymentsApi
