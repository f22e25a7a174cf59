package app.web

/** A dialog its own cancel button closes (SettingsClickListener kind 2): Android's Dialog, whose cancel() does it. */
typealias CancelableDialog = android.app.Dialog
