/*
 * Short name of AndroidX core-splashscreen's SplashScreen.KeepOnScreenCondition (core-splashscreen
 * is not on the class path): e() = shouldKeepOnScreen.
 */
package k2

fun interface c_2 {
    fun e(): Boolean
}
