package app.settings

import androidx.navigation.NavController

/** Leaves the current screen (the settings screen's back button, SettingsClickListener kind 0). */
fun NavController.goBack(): Boolean = navigateUp()
