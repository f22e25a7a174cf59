/* Stand-in (the media player is not served): a track's format (mimeType, codecs) under the short name media.TrackFormat, as app/lambda/ListenerAdapter and codec.CodecUtil read it. */
package media

class TrackFormat(@JvmField val mimeType: String?, @JvmField val codecs: String? = null)
