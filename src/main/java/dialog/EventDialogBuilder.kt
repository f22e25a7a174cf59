package dialog

/** The app's confirmation dialog builder under the name the QR scanner uses: [AlertDialogBuilder]. */
typealias EventDialogBuilder = AlertDialogBuilder
