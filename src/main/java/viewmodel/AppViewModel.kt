package viewmodel

/** Base of the app's view models (the same as app.viewmodel.BaseViewModel). */
typealias AppViewModel = app.viewmodel.BaseViewModel
