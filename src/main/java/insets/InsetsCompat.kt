package insets

/** The wrapped window insets the screens' insets listeners get (WindowInsetsWrapper), under the name the selfie screen imports. */
typealias InsetsCompat = WindowInsetsWrapper
