package ai

/** Base of the app's view models (the same as app.viewmodel.BaseViewModel). */
typealias BaseViewModel = app.viewmodel.BaseViewModel
