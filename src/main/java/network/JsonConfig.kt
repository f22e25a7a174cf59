package network

import com.squareup.moshi.Moshi

/**
 * The app's configured Moshi, set when the app starts.
 */
object JsonConfig {
    @JvmStatic
    lateinit var moshi: Moshi
}
