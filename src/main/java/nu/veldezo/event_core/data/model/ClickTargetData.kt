/*
 * Pairs a required click target string with an optional article id, plus camelCase getters for
 * both.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickTargetData(
    val article_id: Long?,
    val click_target: String,
) {
    val clickTarget: String get() = click_target
    val articleId: Long? get() = article_id
}
