package app.core

import com.squareup.moshi.JsonReader

/**
 * The property names a generated JSON adapter selects from, prepared once (Moshi's
 * JsonReader.Options); readers select with it through the selectName extension beside the adapters.
 */
class DispatchHolder private constructor(val options: JsonReader.Options) {
    companion object {
        @JvmStatic
        fun fromStrings(vararg names: String): DispatchHolder = DispatchHolder(JsonReader.Options.of(*names))
    }
}

/** Selects the next property name among the holder's names, as JsonReader.selectName does. */
fun JsonReader.selectName(holder: DispatchHolder): Int = selectName(holder.options)
