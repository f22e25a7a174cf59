package app.splash

/** Told when the splash screen may play its exit animation. */
fun interface ExitAnimationListener {
    fun onSplashScreenExit(view: Any?)
}
