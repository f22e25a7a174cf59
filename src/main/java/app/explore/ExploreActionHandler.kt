/*
 * Handles every Explore screen callback in one function object, with the constructor's kind
 * choosing the branch. Some branches push view-model output into the fragment's views and
 * adapters. Others take a chosen item, log an analytics event through the view model's optional
 * tracker, and then pass directions to c_2.w or a URL to g_2.N. Each branch casts its argument to
 * the type that kind expects without checking and returns Unit. Every branch reads the fragment's
 * binding, viewModel, navController or adapters, so an instance should only run while the fragment
 * holds a binding.
 */
package app.explore

import analytics.EventParams
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import common.IndexedClickListener
import app.databinding.FragmentExploreBinding
import databinding.ItemSocialLinkBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.explore.ExploreFragment
import style.ThemeColors
import update.FeaturedUpdateAction

/**
 * kind is fixed for the life of an instance. Kinds 0 to 11 each have a branch, and any other value
 * reaches the header-component branch at the end.
 */
class ExploreActionHandler(private val kind: Int, private val fragment: ExploreFragment) :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                val unreadIndicator: View = fragment.binding.unreadIndicator
                // A false value uses INVISIBLE rather than GONE, so the indicator keeps its layout
                // space and the toolbar does not shift. A null argument throws on the cast.
                unreadIndicator.visibility = if (it as Boolean) View.VISIBLE else View.INVISIBLE
                return Unit
            }
            1 -> {
                val race = it as Race
                val viewModel = fragment.viewModel
                val raceId = race.id
                val title = race.title
                // dispatcher or tracker may be null, and then the safe calls skip tracking.
                // Navigation on the following lines still happens.
                val tracker = viewModel.dispatcher?.tracker
                val params = EventParams(title, 4, raceId)
                tracker?.track(AnalyticsEvent("explore_click_timetable", params))
                // The timetable action receives only the race id; the title goes only into the
                // analytics parameters.
                com.bumptech.glide.c_2.w(fragment.navController, ExploreToTimetableAction(raceId))
                return Unit
            }
            2 -> {
                val shortcut = it as ListShortcut
                val type = shortcut.type
                // A direct_url shortcut skips both directions and analytics, and its url goes
                // straight to g_2.N.
                if (type == "direct_url") {
                    g_2.N(fragment, shortcut.url)
                } else {
                    // When directions() returns null, nothing is tracked or navigated, so such a
                    // shortcut does nothing when chosen.
                    val directions = shortcut.directions()
                    if (directions != null) {
                        // Only these four types log an event. A shortcut of any other type that
                        // has directions still navigates, with no event.
                        when (type) {
                            "custom" -> {
                                val tracker = fragment.viewModel.dispatcher?.tracker
                                // Custom shortcuts are the only ones that report their own id and
                                // title; the other three types send identical fixed parameters.
                                val params = EventParams(shortcut.id, shortcut.title, null)
                                tracker?.track(AnalyticsEvent("explore_click_shortcut_custom", params))
                            }
                            "selfie" -> {
                                val tracker = fragment.viewModel.dispatcher?.tracker
                                val params = EventParams(null as Long?, 3)
                                tracker?.track(AnalyticsEvent("explore_click_shortcut_selfie", params))
                            }
                            "program" -> {
                                val tracker = fragment.viewModel.dispatcher?.tracker
                                val params = EventParams(null as Long?, 3)
                                tracker?.track(AnalyticsEvent("explore_click_shortcut_program", params))
                            }
                            "contact" -> {
                                val tracker = fragment.viewModel.dispatcher?.tracker
                                val params = EventParams(null as Long?, 3)
                                tracker?.track(AnalyticsEvent("explore_click_shortcut_contact", params))
                            }
                            else -> Unit
                        }
                        // Runs after the tracking switch for every type that has directions,
                        // whether or not an event was logged.
                        com.bumptech.glide.c_2.w(fragment.navController, directions)
                    }
                }
                return Unit
            }
            3 -> {
                val featured = it as ListUpdate.Featured
                val tracker = fragment.viewModel.dispatcher?.tracker
                val params = EventParams(null as Long?, 3)
                tracker?.track(AnalyticsEvent("explore_click_featured", params))
                val navController = fragment.navController
                // The featured update is identified downstream only by its id.
                com.bumptech.glide.c_2.w(navController, FeaturedUpdateAction(featured.id))
                return Unit
            }
            4 -> {
                // Here the argument is the button itself. Each call logs an event, re-applies the
                // primary tint and replaces the click listener with ExploreClickListener kind 1.
                val actionButton = it as EventActionButton
                val tracker = fragment.viewModel.dispatcher?.tracker
                val params = EventParams(null as Long?, 3)
                tracker?.track(AnalyticsEvent("explore_click_following", params))
                actionButton.imageTintList = ThemeColors.primaryTint()
                actionButton.setOnClickListener(ExploreClickListener(fragment, 1))
                return Unit
            }
            5 -> {
                val swipeRefresh = fragment.binding.swipeRefresh
                // The bare cast smart-casts it to Boolean for the next line; a null or non-Boolean
                // value throws here.
                it as Boolean
                swipeRefresh.isRefreshing = it
                return Unit
            }
            6 -> {
                // The header adapter always gets a one-element list, so each update replaces the
                // previous header rather than adding to it.
                val headerComponent = it as ExploreHeaderComponent?
                fragment.headerAdapter.submitList(listOf(headerComponent) as List<ExploreHeaderComponent>)
                return Unit
            }
            7 -> {
                val list = it as List<*>
                // An empty list hides both the race header and the card, so the section disappears
                // rather than showing an empty card.
                fragment.upcomingAdapter.submitList(list as List<Race>)
                fragment.binding.raceHeader.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.raceCard.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
            8 -> {
                val list = it as List<*>
                val size = list.size
                // The old scroll listener is removed before a new one is made, so repeated updates
                // never stack listeners on widgetRecycler.
                val oldFilter = fragment.rankingFilter
                if (oldFilter != null) {
                    fragment.binding.widgetRecycler.removeOnScrollListener(oldFilter)
                }
                // More than two shortcuts use a horizontal grid with span count 2, which gives two
                // rows; two or fewer use one horizontal row. For example, 3 items get the grid and
                // 2 items get the linear layout.
                if (size > 2) {
                    val widgetRecycler = fragment.binding.widgetRecycler
                    widgetRecycler.setLayoutManager(GridLayoutManager(fragment.requireContext(), 2, RecyclerView.HORIZONTAL, false))
                    // The RankingFilterListener kind follows the layout (0 for the grid, 1 for
                    // linear). It is stored on the fragment so the next update can remove it.
                    fragment.rankingFilter = RankingFilterListener(fragment, 0)
                } else {
                    val widgetRecycler = fragment.binding.widgetRecycler
                    widgetRecycler.setLayoutManager(LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false))
                    fragment.rankingFilter = RankingFilterListener(fragment, 1)
                }
                val newFilter = fragment.rankingFilter
                if (newFilter != null) {
                    fragment.binding.widgetRecycler.addOnScrollListener(newFilter)
                }
                fragment.pastAdapter.submitList(list as List<ListShortcut>)
                fragment.binding.widgetRecycler.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.shortcutsHeader.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
            9 -> {
                val list = it as List<*>
                // The featured recycler and its header are toggled together from the same
                // emptiness check.
                fragment.sponsorAdapter.submitList(list as List<ListUpdate.Featured>)
                fragment.binding.featuredRecycler.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.featuredHeader.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
            10 -> {
                // Clearing socialContainer first makes each update rebuild the rows from scratch;
                // without it, links would duplicate on every update.
                val info = it as ContactInfo?
                fragment.binding.socialContainer.removeAllViews()
                // A null info or a null link list adds no rows, and the checks further down then
                // hide the whole section.
                val socialLinks = info?.socialLinks
                socialLinks?.forEachIndexed { index, link: SocialLink ->
                    val itemBinding = ItemSocialLinkBinding.inflate(
                        fragment.layoutInflater,
                        fragment.binding.socialContainer
                    )
                    val icon = itemBinding.icon as ImageView
                    // A link without an icon falls back to GENERAL_SOCIAL, so every row shows an
                    // image.
                    val linkIcon = link.icon ?: Icon.GENERAL_SOCIAL
                    icon.setImageResource(linkIcon.imageRes)
                    icon.imageTintList = ThemeColors.primaryTint()
                    (itemBinding.name as TextView).text = link.name
                    // The divider is hidden below the last link
                    itemBinding.divider.visibility =
                        if (index != socialLinks.lastIndex) View.VISIBLE else View.GONE
                    // Each row's listener is built with that row's own link, so a tap is tied to
                    // the link it displays.
                    itemBinding.root.setOnClickListener(
                        IndexedClickListener(11, fragment, link)
                    )
                }
                // Shown only when info and its socialLinks are both non-null and the list is
                // non-empty.
                fragment.binding.discoverMoreHeader.visibility =
                    if (info?.socialLinks?.isNotEmpty() == true) View.VISIBLE else View.GONE
                fragment.binding.socialCardView.visibility =
                    if (info?.socialLinks?.isNotEmpty() == true) View.VISIBLE else View.GONE
                return Unit
            }
            11 -> {
                // Tear-down for a binding. It detaches the fragment as offset listener, clears the
                // four recycler adapters and removes the refresh listener, so these views stop
                // pointing back at the fragment and its adapters.
                val binding = it as FragmentExploreBinding
                binding.appBarLayout.removeOnOffsetChangedListener(fragment)
                binding.raceRecycler.setAdapter(null)
                binding.featuredRecycler.setAdapter(null)
                binding.widgetRecycler.setAdapter(null)
                binding.headerRecycler.setAdapter(null)
                binding.swipeRefresh.setOnRefreshListener(null)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 11 lands here and expects a non-null header component.
                val headerComponent = it as ExploreHeaderComponent
                val action = headerComponent.buttonAction()
                // Only LIVE_TRACKING logs an event; every other action just proceeds to
                // navigation.
                when (action) {
                    ButtonAction.LIVE_TRACKING -> {
                        val tracker = fragment.viewModel.dispatcher?.tracker
                        val params = EventParams(null as Long?, 3)
                        tracker?.track(AnalyticsEvent("explore_click_live_tracking", params))
                    }
                    else -> Unit
                }
                // An action with directions goes to c_2.w. Otherwise, including when
                // buttonAction() returns null, the component's url() goes to g_2.N.
                if (action?.directions != null) {
                    com.bumptech.glide.c_2.w(fragment.navController, action.directions)
                } else {
                    g_2.N(fragment, headerComponent.url())
                }
                return Unit
            }
        }
    }
}
