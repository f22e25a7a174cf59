package app.core

/** The app's base view model under the package the replay view model imports. */
typealias BaseViewModel = app.base.BaseViewModel
