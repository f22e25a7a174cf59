/*
 * Supplies one article to the article bottom sheet. It observes the stored article by the ID from
 * the navigation arguments, starts a network refresh when created, and reports action-button
 * clicks to analytics.
 */
package app.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.StandardEvent
import app.base.BaseViewModel
import app.network.apiCall
import app.network.handleResponse
import app.profile.RoleSelectionTracker
import app.sync.ArticleRepository
import app.theme.ThemeColors
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch

class ArticleViewModel(
    handle: SavedStateHandle,
    private val articleRepository: ArticleRepository,
    val analyticsTracker: RoleSelectionTracker
) : BaseViewModel() {

    val articleId = ArticleBottomSheetFragmentArgs.fromSavedStateHandle(handle).articleId
    /**
     * distinctUntilChanged keeps observers from being called again when the repository emits an
     * equal article.
     */
    val article = articleRepository.getArticle(articleId).distinctUntilChanged()

    /**
     * An absent article maps to an empty title instead of null.
     */
    val mappedArticle = article.map { it?.title ?: "" }

    init {
        viewModelScope.launch {
            handleResponse(apiCall { articleRepository.fetch(articleId) })
        }
    }

    fun trackActionButtonClick(name: String, url: String) {
        analyticsTracker.tracker.track(
            AnalyticsEvent(
                "update_click_action_button",
                StandardEvent(
                    mapOf(
                        "update_id" to articleId.toString(),
                        "update_title" to name,
                        "update_custom_url" to url,
                        "event_id" to ThemeColors.eventId().takeIf { it != -1L }?.toString(),
                        "event_name" to ThemeColors.eventName().takeIf { it.isNotEmpty() }
                    )
                )
            )
        )
    }
}
