package repository

import com.squareup.moshi.Moshi

/**
 * Holds the Moshi instance the event type parsing uses, set when the app starts.
 */
object EventTypeService {
    @JvmStatic
    lateinit var moshi: Moshi
}
