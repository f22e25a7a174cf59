/* Stand-in (the media player library is not served): the player's playback error, as the callback switch classes store it. */
package com.google.android.exoplayer2

open class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)
