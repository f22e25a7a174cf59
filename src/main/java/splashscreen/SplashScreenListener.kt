package splashscreen

/**
 * The launcher's keep-on-screen condition: the splash screen is not held back, so it gives way at
 * the first frame (the launcher hands over to the main screen and finishes at once).
 */
class SplashScreenListener : k2.c_2 {
    override fun e(): Boolean = false
}
