package config

/**
 * The app's build configuration as the rest of the code reads it: version, the identifier the
 * SportID service knows this app by, and the social SDK keys (none in this build).
 */
open class ConfigBridge {
    open val versionName: String = "6.1.1"
    open val versionCode: Int = 44904

    /** Sent as "app" with registration and mail requests to the sign-in service. */
    open val appVerification: String = "com.mylaps.eventapp.blackmoressydneyrunningfestival"

    open val socialAppId: String? = null
    open val socialClientToken: String? = null
    /** The app flavor's name (the last part of its identifier), as the register screen reads it. */
    open val name: String get() = appVerification.substringAfterLast('.')
}
