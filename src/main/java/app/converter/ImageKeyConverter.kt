package app.converter

import app.image.ImageKey

/** Room converter between an ImageKey and its stored text "type:id". */
class ImageKeyConverter(val kind: Int) {
    companion object {
        @JvmStatic
        fun fromImageKey(key: ImageKey?): String? = key?.let { "${it.type}:${it.id}" }

        @JvmStatic
        fun toImageKey(value: String?): ImageKey? {
            if (value == null) return null
            val at = value.indexOf(':')
            return if (at < 0) ImageKey(value, "") else ImageKey(value.substring(0, at), value.substring(at + 1))
        }

        /** The same conversion under the names the adapters call. */
        @JvmStatic
        fun toKeyString(key: ImageKey?): String? = fromImageKey(key)

        @JvmStatic
        fun keyToString(key: ImageKey?): String? = fromImageKey(key)
    }
}
