package config

/** The screen's navigation controller (androidx.navigation, served), under the name these screens import. */
typealias ConfigStore = androidx.navigation.NavController
