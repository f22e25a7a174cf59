/*
 * Stand-in for Ktor's engine header rules: the date headers, whose values contain commas, are
 * sent once per value instead of joined into one line.
 */
package httpengine

import io.ktor.http.HttpHeaders

object EngineHeaders {
    @JvmField
    val separatedHeaders: Set<String> = setOf(
        HttpHeaders.Date,
        HttpHeaders.Expires,
        HttpHeaders.LastModified,
        HttpHeaders.IfModifiedSince,
        HttpHeaders.IfUnmodifiedSince,
    )
}
