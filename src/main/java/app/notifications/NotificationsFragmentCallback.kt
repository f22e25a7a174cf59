/*
 * Does one of three fragment jobs, chosen by an index fixed at construction; that choice also sets
 * the type the value must have. Index 0 takes a tapped Notification and navigates for it. Index 1
 * takes a Boolean for the swipe-refresh spinner. Any other index takes the notification list and
 * submits it to the fragment's adapter as headed groups, ending with a "load_next" marker when
 * pagination has a next link.
 */
package app.notifications

import app.display.ArticleItem
import app.display.ErrorItem
import app.display.SectionHeaderItem
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import destinations.DestinationFactory
import navigation.ArticleDestination
import navigation.FilterDestination
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import java.time.ZonedDateTime

class NotificationsFragmentCallback(
    private val fragment: NotificationsFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast throws if value is not a Notification. Article opens ArticleDestination
                // with its articleId, and OfficialResults opens OfficialResultsDestination.
                // Started and Passed build a participant destination from the participant's id and
                // eventId, while Finished uses the participant's getFollowTarget.
                when (val notification = value as Notification) {
                    is Notification.Article -> com.bumptech.glide.c_2.w(
                        fragment.navController,
                        ArticleDestination(
                            notification.articleId
                        )
                    )

                    is Notification.OfficialResults -> com.bumptech.glide.c_2.w(
                        fragment.navController,
                        OfficialResultsDestination()
                    )

                    is Notification.ParticipantFinished -> com.bumptech.glide.c_2.w(
                        fragment.navController,
                        notification.participant.getFollowTarget()
                    )

                    is Notification.ParticipantPassed -> com.bumptech.glide.c_2.w(
                        fragment.navController,
                        DestinationFactory.participantDestination(
                            4,
                            notification.participant.id,
                            notification.participant.eventId
                        )
                    )

                    is Notification.ParticipantStarted -> com.bumptech.glide.c_2.w(
                        fragment.navController,
                        DestinationFactory.participantDestination(
                            4,
                            notification.participant.id,
                            notification.participant.eventId
                        )
                    )

                    else -> notification.clickTargetData?.let {
                        // Other notifications are routed by the string clickTarget: "timeline"
                        // maps to ErrorItem, "explore" to SectionHeaderItem and "article" to an
                        // ArticleItem. An "article" target without an articleId, an unknown
                        // target, or a null clickTargetData gives null, so nothing happens.
                        when (it.clickTarget) {
                            "timeline" -> ErrorItem.instance

                            "explore" -> SectionHeaderItem.instance

                            "article" -> it.articleId?.let {
                                ArticleItem(
                                    it
                                )
                            }

                            else -> null
                        }
                    }?.let {
                        // Only these three item types navigate. SectionHeaderItem navigates
                        // through a global action id, not a destination object, and ErrorItem
                        // leads to FilterDestination.
                        when (it) {
                            is ArticleItem -> com.bumptech.glide.c_2.w(
                                fragment.navController,
                                ArticleDestination(articleId = it.articleId)
                            )

                            is SectionHeaderItem -> fragment.navController.navigate(R.id.action_global_explore)
                            is ErrorItem -> com.bumptech.glide.c_2.w(
                                fragment.navController,
                                FilterDestination()
                            )

                            else -> {}
                        }
                    }
                }
            }

            1 -> {
                // The cast throws if value is not a Boolean; true shows the refresh spinner and
                // false hides it.
                val value = value as Boolean
                fragment.binding.swipeRefreshLayout.also { it.isRefreshing = value }
            }

            else -> {
                // The element type is not checked at runtime, so a wrong element type only fails
                // when an element is read as a Notification.
                @Suppress("UNCHECKED_CAST")
                val notifications = value as List<Notification>
                val adapter = fragment.adapter
                val pagination = fragment.viewModel.pagination
                // More pages count as present only when the pagination's links hold a next value;
                // a null pagination or null links count as none.
                val hasMorePages = pagination?.links?.next != null
                adapter.submitList(
                    buildList<Any> {
                        // An empty list gives just the "empty" marker, with no "load_next" even
                        // when more pages exist.
                        if (notifications.isEmpty()) {
                            add("empty")
                        } else {
                            // Notifications from the last hour are grouped as recent
                            val cutoff = ZonedDateTime.now().minusHours(1L)
                            val recent = notifications.filter {
                                // A null createdAt makes this test false, so undated notifications
                                // go to the earlier group.
                                it.createdAt?.isAfter(cutoff) == true
                            }
                            // The same cutoff is used here, so an item right at the
                            // one-hour edge lands in exactly one group.
                            val earlier = notifications.filterNot {
                                it.createdAt?.isAfter(cutoff) == true
                            }
                            // A header is added only when its group is non-empty, and each group
                            // keeps its input order. Example: items from 10 minutes ago, 2 hours
                            // ago and with no date, plus a next link, give RECENT, the first item,
                            // EARLIER, the other two, then "load_next".
                            if (recent.isNotEmpty()) {
                                add(NotificationHeader.RECENT)
                                addAll(recent)
                            }
                            if (earlier.isNotEmpty()) {
                                add(NotificationHeader.EARLIER)
                                addAll(earlier)
                            }
                            if (hasMorePages) {
                                add("load_next")
                            }
                        }
                    }
                )
            }
        }
    }
}
