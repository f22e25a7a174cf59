package json

import com.squareup.moshi.Moshi

/**
 * The shared plain Moshi instance for code that has no injected one.
 */
object JsonProvider {
    @JvmStatic
    val moshi: Moshi by lazy { Moshi.Builder().build() }
}
