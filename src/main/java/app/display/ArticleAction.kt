/*
 * Parcelable notification action carrying one article id, printed as Article(articleId=…).
 */
package app.display

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.data.model.NotificationAction

@Parcelize
data class ArticleAction(
    val articleId: Long
) : NotificationAction {
    override fun toString(): String = "Article(articleId=$articleId)"
}
