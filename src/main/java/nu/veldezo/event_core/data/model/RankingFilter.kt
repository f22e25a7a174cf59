/*
 * Carries two ids, a name and a map of arbitrary values; @JvmSuppressWildcards keeps the value
 * type exactly Any? on the JVM.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingFilter(
    val rankingId: Long,
    val eventId: Long,
    val name: String,
    val parameters: Map<String, @JvmSuppressWildcards Any?>,
)
