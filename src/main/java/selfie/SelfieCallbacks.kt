package selfie

/** The selfie screen's permission-result and window-insets listener (InsetsAndResultListener), under the name the screen imports. */
typealias SelfieCallbacks = InsetsAndResultListener
