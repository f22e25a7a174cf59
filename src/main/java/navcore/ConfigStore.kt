package navcore

/** The screen's navigation controller (androidx.navigation, served), under the name this screen imports. */
typealias ConfigStore = androidx.navigation.NavController
