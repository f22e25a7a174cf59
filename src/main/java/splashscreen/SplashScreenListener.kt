package splashscreen

/**
 * The launcher's keep-on-screen condition: the splash screen stays while the launcher hands over to
 * the main screen (the launcher finishes at once, so the next screen is what is drawn next).
 */
class SplashScreenListener : k2.c_2 {
    override fun e(): Boolean = true
}
