package app.profile2

/** The shared dialog button handler under the name the profile's logout dialog uses (kind 0: log out). */
typealias ProfileDialogClickListener = ActionClickListener
