package navigation

import androidx.navigation.NavController

/** The fragments' navigation controller, under the name the screens' click handlers use. */
typealias ConfigStore = NavController
