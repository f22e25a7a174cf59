/*
 * Stand-ins (the media player's codec selection is not served) under the short names
 * app/lambda/ListenerAdapter uses: Value = a codec's score for a format (matches(codec)),
 * CodecInfo = a decoder (mimeType, supports(format, strict)), CodecUtil.alternativeMimeType =
 * the MIME type a decoder of another type may also play (Dolby Vision -> HEVC/AVC, E-AC3-JOC -> E-AC3).
 */
package codec

import media.TrackFormat

interface Value {
    fun matches(o: Any?): Int
}

class CodecInfo(@JvmField val name: String, @JvmField val mimeType: String?) {
    fun supports(format: TrackFormat, strict: Boolean): Boolean =
        mimeType != null && (mimeType == format.mimeType || mimeType == CodecUtil.alternativeMimeType(format))
}

object CodecUtil {
    @JvmStatic
    fun alternativeMimeType(format: TrackFormat): String? = when (format.mimeType) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/dolby-vision" -> if (format.codecs?.startsWith("dvav") == true || format.codecs?.startsWith("dva1") == true) "video/avc" else "video/hevc"
        else -> null
    }
}
