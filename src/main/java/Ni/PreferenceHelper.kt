package Ni

/** The app's shared preferences under the name the chat screen reads them by: app.prefs.BundleFactory. */
typealias PreferenceHelper = app.prefs.BundleFactory
