package app.databinding

/**
 * The app's alert dialog binding (app.eventalert.EventAlertDialog.binding) under the name the
 * settings feedback dialog (app.settings.SettingsFragmentHandler) casts it to.
 */
typealias DialogAlertBinding = databinding.EventAlertDialogBinding
