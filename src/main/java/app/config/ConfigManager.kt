package app.config

/**
 * The settings screen's injected navigation (SettingsFragment.storage): its navigation controller
 * (androidx.navigation, served), which the settings handlers navigate and go back with.
 */
typealias ConfigManager = androidx.navigation.NavController
