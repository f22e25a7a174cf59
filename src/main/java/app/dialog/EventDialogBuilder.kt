package app.dialog

/** The app's alert dialog builder under the name the profile's action observer uses. */
typealias EventDialogBuilder = dialog.AlertDialogBuilder
