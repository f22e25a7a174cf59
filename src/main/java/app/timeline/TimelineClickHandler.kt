/*
 * Applies one value per call from the timeline screen, and the integer kind fixed at construction
 * decides how p is read and what is done with it. Some kinds push state into the fragment's views
 * or view model: the refresh spinner, the following list, header visibility, the race-updates
 * toggle and the timeline state. Click kinds log analytics where the case calls for it, then pass
 * directions with the nav controller to c_2.w, or pass a URL with the fragment to g_2.N. Most
 * branches cast p unchecked, so a value of the wrong type for its kind throws ClassCastException.
 * Kind 9 detaches listeners and adapters from a binding.
 */
package app.timeline

import analytics.EventParams
import android.net.Uri
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.FragmentTimelineBinding
import callback.Callback
import directions.ImageOverlayDirections
import directions.UpdateDetailDirections
import events.ActiveEvent
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature
import preferences.Preferences
import tracking.TrackingDirections

class TimelineClickHandler(
    val fragment: TimelineFragment,
    val kind: Int,
) : Callback {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // p must be a Boolean here; it drives the swipe-refresh spinner directly.
                val b = p as Boolean
                fragment.binding().swipeRefresh.isRefreshing = b
            }

            1 -> {
                val followingState = p as FollowingState
                // The layout manager state is saved before the list is replaced so the scroll
                // position can be put back afterwards; with no layout manager this is null and
                // nothing is restored.
                val currentListState = fragment.binding().recyclerView.layoutManager?.onSaveInstanceState()

                val adapter = fragment.adapter
                val profile = followingState.profile
                // A mutable copy is taken so the user's own participant can be removed without
                // touching followingState.following.
                val following = followingState.following.toMutableList()

                // Remove own participant from the list, if included
                val ownParticipant = followingState.following.firstOrNull { followedParticipant ->
                    val profileParticipant = profile?.participant
                    // Every followed item is cast to Participant. Matching is by id, and when
                    // profile or its participant is null nothing matches.
                    profileParticipant != null && (followedParticipant as Participant).id == profileParticipant.id
                }
                if (ownParticipant != null) {
                    // remove drops only the first element equal to the match, so only one
                    // duplicate entry is removed.
                    following.remove(ownParticipant)
                }
                // When the user follows themselves, the profile header carries the participant
                // record from the following list instead of the one on the profile.
                val profileItem = if (ownParticipant != null) {
                    profile?.copy(participant = ownParticipant as Participant)
                } else {
                    profile
                }

                // The profile goes in only when Feature.PROFILE is enabled, and filterNotNull
                // drops it when profile is null.
                val items = buildList<Any?> {
                    // Profile Header
                    Feature.PROFILE.applyIfEnabled {
                        add(profileItem)
                    }

                    // The full list
                    addAll(following)
                }.filterNotNull()

                adapter.submitList(
                    buildList<Any> {
                        // For example, with no profile, following [A, B] and showOwnProfile true,
                        // the submitted list is ["no_profile", A, B, "add"]. With profile P
                        // following itself as X, plus A, it is [P with X, A, "add"]. "add" is
                        // always last.
                        if (items.none { it is Profile } && adapter.showOwnProfile) {
                            add("no_profile")
                        }
                        addAll(items)
                        add("add")
                    }
                )

                // Restore the list position
                currentListState?.let {
                    fragment.binding().recyclerView.layoutManager?.onRestoreInstanceState(currentListState)
                }
            }

            2 -> {
                val showHeader = p as Boolean
                fragment.binding().headerContainer.visibility = if (showHeader) View.VISIBLE else View.GONE
            }

            3 -> {
                // Only Participant and Profile are handled; any other p is ignored without error.
                when (p) {
                    is Participant -> {
                        c_2.w(fragment.navController(), p.detailDirections())
                    }

                    is Profile -> {
                        // A profile with no linked participant opens the own-profile screen
                        // instead of a participant detail.
                        val participant = p.participant
                        if (participant != null) {
                            c_2.w(fragment.navController(), participant.detailDirections())
                        } else {
                            NavigationHelper.navigate(R.id.action_timeline_to_profile, fragment.navController())
                        }
                    }
                }
            }

            4 -> {
                when (p) {
                    is ListShortcut -> {
                        when (p.type) {
                            "direct_url", "personal_url" -> {
                                g_2.N(fragment, p.url)
                            }

                            else -> {
                                // If navigationAction() is null nothing happens, not even logging.
                                // Types other than the four listed get directions but no analytics
                                // event; "custom" logs its id and title instead of the fixed
                                // parameters.
                                p.navigationAction()?.let { navigationAction ->
                                    when (p.type) {
                                        "selfie" -> fragment.eventViewModel().analytics.logger.logEvent(
                                            AnalyticsEvent("timeline_click_shortcut_selfie", EventParams(null as Long?, 3))
                                        )
                                        "program" -> fragment.eventViewModel().analytics.logger.logEvent(
                                            AnalyticsEvent("timeline_click_shortcut_program", EventParams(null as Long?, 3))
                                        )
                                        "contact" -> fragment.eventViewModel().analytics.logger.logEvent(
                                            AnalyticsEvent("timeline_click_shortcut_contact", EventParams(null as Long?, 3))
                                        )
                                        "custom" -> fragment.eventViewModel().analytics.logger.logEvent(
                                            AnalyticsEvent("timeline_click_shortcut_custom", EventParams(p.id, p.title, null))
                                        )
                                    }

                                    c_2.w(fragment.navController(), navigationAction)
                                }
                            }
                        }
                    }

                    is UpdateHeaderType -> {
                        // Track clicks on info and partner header
                        when (p) {
                            // Only the INFO and PARTNERS headers are logged; other header types
                            // still get their directions if getDirections returns any.
                            UpdateHeaderType.INFO -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_shortcuts_see_all", EventParams(null as Long?, 3))
                            )
                            UpdateHeaderType.PARTNERS -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_partners_see_all", EventParams(null as Long?, 3))
                            )
                            else -> {}
                        }

                        p.getDirections()?.let {
                            c_2.w(fragment.navController(), it)
                        }
                    }

                    is Sponsor -> {
                        fragment.eventViewModel().analytics.logger.logEvent(
                            AnalyticsEvent("timeline_click_sponsor", EventParams(p.name, p.category))
                        )
                        g_2.N(fragment, p.url)
                    }

                    is ListUpdate.Featured -> {
                        // Featured and General updates are handled the same way: the click is
                        // logged through the view model, then UpdateDetailDirections is built from
                        // the update id.
                        fragment.eventViewModel().logTimelineEventUpdateClick(p.title, p.id)
                        c_2.w(fragment.navController(), UpdateDetailDirections(p.id))
                    }

                    is ListUpdate.ParticipantStarted -> {
                        fragment.eventViewModel().analytics.logger.logEvent(
                            AnalyticsEvent("timeline_click_participant_update_started", EventParams(p.participant.id))
                        )
                        c_2.w(fragment.navController(), p.participant.detailDirections())
                    }

                    is ListUpdate.ParticipantFinished -> {
                        fragment.eventViewModel().analytics.logger.logEvent(
                            AnalyticsEvent("timeline_click_participant_update_finished", EventParams(p.participant.id))
                        )
                        c_2.w(fragment.navController(), p.participant.detailDirections())
                    }

                    is ListUpdate.Selfie -> {
                        // Selfie updates log their own id and hand the image URL and id to
                        // TimelineToZenmeVex.
                        fragment.eventViewModel().analytics.logger.logEvent(
                            AnalyticsEvent("timeline_click_selfie_update", EventParams(null, 12, p.id))
                        )
                        c_2.w(
                            fragment.navController(),
                            TimelineToZenmeVex(p.imageUrl, p.id)
                        )
                    }

                    is ListUpdate.General -> {
                        fragment.eventViewModel().logTimelineEventUpdateClick(p.title, p.id)
                        c_2.w(fragment.navController(), UpdateDetailDirections(p.id))
                    }
                }
            }

            5 -> {
                // p must be a ParticipantStarted update; the tracking directions are built from
                // its participant's id and raceId.
                val update = p as ListUpdate.ParticipantStarted

                fragment.eventViewModel().analytics.logger.logEvent(
                    AnalyticsEvent("timeline_click_live_tracking", EventParams(null as Long?, 3))
                )
                c_2.w(
                    fragment.navController(),
                    TrackingDirections.forParticipant(4, update.participant.id, update.participant.raceId)
                )
            }

            6 -> {
                val enabled = p as Boolean
                val viewModel = fragment.eventViewModel()
                val editor = Preferences.defaultPreferences.edit()
                // The choice is saved under "event_race_updates" and then pushed to
                // raceUpdatesEnabled, so the stored value and the live value hold the same
                // Boolean.
                b_2.W(editor, "event_race_updates" to enabled)
                editor.apply()
                viewModel.raceUpdatesEnabled.value = enabled
            }

            7 -> {
                val action = p as TimelineHeaderComponent
                when (action) {
                    is TimelineHeaderComponent.Button -> {
                        // Only SELFIE, LIVE_TRACKING, RANKING and REGISTRATION are logged; every
                        // button is still acted on below.
                        when (action.buttonAction) {
                            ButtonAction.SELFIE -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_selfie", EventParams(null as Long?, 3))
                            )
                            ButtonAction.LIVE_TRACKING -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_live_tracking", EventParams(null as Long?, 3))
                            )
                            ButtonAction.RANKING -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_rankings", EventParams(null as Long?, 3))
                            )
                            ButtonAction.REGISTRATION -> fragment.eventViewModel().analytics.logger.logEvent(
                                AnalyticsEvent("timeline_click_registration", EventParams(null as Long?, 3))
                            )
                            else -> {}
                        }

                        val buttonAction = action.buttonAction
                        // A button uses its action's directions when there are any; otherwise,
                        // including when buttonAction is null, action.url is handed to g_2.N.
                        // Header components that are not buttons are ignored.
                        if (buttonAction?.directions != null) {
                            c_2.w(fragment.navController(), buttonAction.directions)
                        } else {
                            g_2.N(fragment, action.url)
                        }
                    }
                    else -> {}
                }
            }

            8 -> {
                (p as RecyclerView).adapter = fragment.adapter
            }

            9 -> {
                val binding = p as FragmentTimelineBinding
                // Kind 9 undoes the fragment's hookups on a binding: it removes the fragment as
                // offset listener, clears the refresh listener and detaches all three adapters, so
                // the binding's views stop referring to them.
                binding.appBarLayout.removeOnOffsetChangedListener(fragment)
                binding.swipeRefresh.setOnRefreshListener(null)

                binding.recyclerView.adapter = null
                binding.headerRecyclerView.adapter = null
                binding.updatesRecyclerView.adapter = null
            }

            10 -> {
                // The cast only checks that p is a Participant; its value is not used, and the
                // whole timeline is refreshed in viewModelScope.
                p as Participant
                val viewModel = fragment.eventViewModel()
                viewModel.viewModelScope.launch {
                    viewModel.refreshAll()
                }
            }

            11 -> {
                val visible = p as Boolean
                // The value is written to timelineState.visible as given, with no change check.
                fragment.timelineState.visible.value = visible
            }

            12 -> {
                val show = p as Boolean
                fragment.timelineState.showing.value = show
                // refresh is called on every update, even when showing already held the same
                // value.
                fragment.timelineState.refresh()
            }

            else -> {
                // This branch takes every kind outside 0–12. p must be a Boolean, but its value
                // does not change what happens.
                p as Boolean
                // Without an "extra_deep_link" Uri on the activity's intent, the timeline image
                // overlay directions are used; with one, the welcome record for the active event
                // is removed instead.
                if (fragment.activity?.intent?.getParcelableExtra<Uri>("extra_deep_link") == null) {
                    c_2.w(
                        fragment.navController(),
                        ImageOverlayDirections(ImageOverlayType.TIMELINE),
                    )
                } else {
                    fragment.eventViewModel()
                    // Forget that the welcome was shown for the current event
                    val eventIds = Preferences.welcomeShown.toMutableList()
                    eventIds.remove(ActiveEvent.id())
                    val editor = Preferences.defaultPreferences.edit()
                    // The ids are saved back as one string joined with ";" under "welcome_shown",
                    // the same key that the welcomeShown list is read from elsewhere.
                    b_2.W(editor, "welcome_shown" to eventIds.joinToString(";"))
                    editor.apply()
                }
            }
        }
        return Unit
    }
}
