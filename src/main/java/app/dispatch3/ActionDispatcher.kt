/*
 * Reacts to values from an observed source in one of twenty-five ways, chosen by the integer
 * `kind` fixed at construction. Each branch casts `target` and `value` to the types that branch
 * expects, so a wrongly paired kind, target or value throws at the cast. Kinds 0 to 23 each have
 * their own branch, and any other number falls through to the `else` branch. The branches fall
 * into a few groups: forwarding the value to a LiveData or channel sink, treating a Boolean
 * emission as a signal to shake an input or leave the screen, sending an analytics event built
 * from a String, and replacing one participant, matched by id, in a list LiveData.
 */
package app.dispatch3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.StandardEvent
import app.profile.startnumber.ProfileSetupState
import bundles.BundleFactory
import channels.ChannelEventSink
import com.bumptech.glide.c_2
import app.analytics.AnalyticsEvent
import mapstate.MapState
import navigation.ConfigStore
import observers.MapLifecycleObserver
import directions.ImageOverlayDirections
import tracking.TrackingMapViewModel
import util.CollectionUtils
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// Observer shared by several screens; kind selects how target reacts to a new value.
class ActionDispatcher(val kind: Int, val target: Any) : Observer<Any?> {
    /**
     * Runs once for each value the observed source emits. Only kinds 7, 10 and 14 accept null;
     * every other branch casts `value` to a non-null type and throws on null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val vm = target as TrackingMapViewModel
                // An empty list sets the trigger to false and a list of two items sets it to true;
                // a null value throws at the cast.
                vm.modeTrigger.value = !(value as List<*>).isEmpty()
            }
            4 -> {
                // Each new profile builds a fresh adapter, so the steps shown follow the latest
                // profile and not the first one.
                val f = target as ProfileSetupFragment
                val v = value as Profile
                val viewPager = f.binding.viewPager
                val adapter = ProfileSetupState(f, v)
                f.profileSetupStateAdapter = adapter
                // The indicator count is taken from the same adapter the pager receives, so a
                // profile giving three steps shows three dots for three pages.
                f.binding.pageIndicator.setCount(adapter.steps.count())
                viewPager.setAdapter(adapter)
                // The new adapter starts on its first page; the pager stays on the setup's step.
                viewPager.setCurrentItem(f.viewModel.state.value ?: 0, false)
            }
            5 -> {
                target as ProfileSetupStartNumberFragment
                // The Boolean is never read, so true and false both start the shake; the cast only
                // checks the value's type.
                value as Boolean
                target.binding.inputStartNumber.editTextField.startAnimation(
                    target.shakeAnimation
                )
            }
            6 -> {
                target as ProfileStartNumberBottomSheetFragment
                // As in kind 5, any Boolean emission, true or false, shakes the phone number
                // container.
                value as Boolean
                target.binding.phoneNumber.container.startAnimation(
                    target.shakeAnimation
                )
            }
            7 -> {
                // Passes every value through unchanged, null included, so observers of the target
                // LiveData see exactly what the source emitted.
                val `data`: Any? = value
                val viewModel = target as MutableLiveData<Any?>
                viewModel.setValue(`data`)
            }
            8 -> {
                val fragment = target as ScanQrFragment
                // The participant's id is stored under "extra_participant_id" and set as the
                // result for "request_scanned_qr" on the parent manager, where a listener
                // registered under that key receives it.
                value as Participant
                val bundle =
                    BundleFactory.fromPairs(
                        Pair(
                            "extra_participant_id",
                            value.id
                        )
                    )
                fragment.parentFragmentManager.setFragmentResult("request_scanned_qr", bundle)
                // The result is stored before the scanner is popped, so it is already set when
                // this screen leaves the back stack.
                fragment.lazyHelper.value.popBackStack()
            }
            10 -> {
                (target as ChannelEventSink).offer(value)
            }
            12 -> {
                val fragment = target as NewsletterBottomSheetFragment
                // The Boolean's content is ignored; only its arrival matters here.
                value as Boolean
                fragment.i()
            }
            15 -> {
                target as SettingsEditProfileDateOfBirthFragment
                // Kinds 15, 16 and 17 pop through the object held by `fragmentLazy`, cast to
                // `ConfigStore`; if it holds any other type, the cast throws before anything is
                // popped.
                value as Boolean
                (target.fragmentLazy.value as ConfigStore).popBackStack()
            }
            16 -> {
                target as SettingsEditProfileEmailFragment
                value as Boolean
                (target.fragmentLazy.value as ConfigStore).popBackStack()
            }
            17 -> {
                target as SettingsEditProfileGenderFragment
                value as Boolean
                (target.fragmentLazy.value as ConfigStore).popBackStack()
            }
            18 -> {
                target as SettingsEditProfileNameFragment
                value as Boolean
                // Kinds 18, 19 and 20 pop through the fragment's own `navController`; the Boolean
                // is not read.
                target.navController.popBackStack()
            }
            19 -> {
                target as SettingsEditProfilePasswordFragment
                value as Boolean
                target.navController.popBackStack()
            }
            20 -> {
                target as SettingsEditProfileRoleFragment
                value as Boolean
                target.navController.popBackStack()
            }
            21 -> {
                target as SettingsEditProfileStartNumberFragment
                value as Boolean
                target.binding.input.startAnimation(
                    target.shakeAnimation
                )
            }
            0 -> {
                val fragment = target as TimetableFragment
                // The emitted string becomes the first field of the event, and the race id comes
                // from the fragment's arguments, not from the value.
                val str = value as String
                val viewModel = fragment.timetableViewModel
                val raceId = fragment.args.raceId
                viewModel.analyticsTracker.sender.send(
                    AnalyticsEvent(
                        "timetable_view",
                        StandardEvent(
                            str,
                            4,
                            raceId
                        )
                    )
                )
            }
            1 -> {
                val fragment = target as TrackingMapFragment
                value as Boolean
                c_2.w(
                    fragment.coroutineScope,
                    ImageOverlayDirections(ImageOverlayType.TRACKING)
                )
            }
            11 -> {
                val fragment = target as RouteMapFragment
                value as Boolean
                c_2.w(
                    fragment.navController,
                    ImageOverlayDirections(ImageOverlayType.ROUTE)
                )
            }
            3 -> {
                val fragment = target as ArticleBottomSheetFragment
                val title = value as String
                // The title comes from the value and the article id from the view model; the event
                // name is "update_view".
                val viewModel = fragment.viewModel
                viewModel.analyticsTracker.sender.send(
                    AnalyticsEvent(
                        "update_view",
                        StandardEvent(
                            title,
                            12,
                            viewModel.articleId
                        )
                    )
                )
            }
            22 -> {
                val fragment = target as ShortcutDetailBottomSheetFragment
                val title = value as String
                val viewModel = fragment.viewModel
                // Here the shortcut id comes first and the title second, with null as the third
                // field, the reverse of the order used by kinds 0 and 3.
                viewModel.tracker.sender.send(
                    AnalyticsEvent(
                        "custom_shortcut_view",
                        StandardEvent(
                            viewModel.shortcutId,
                            title,
                            null
                        )
                    )
                )
            }
            13 -> {
                val fragment = target as SettingsEditProfileCountryFragment
                value as Boolean
                // Pops through the object held by `dependencies`; the Boolean is only a signal.
                fragment.dependencies.value.popBackStack()
            }
            23 -> {
                val fragment = target as FindParticipantsFragment
                value as Participant
                val participants = fragment.viewModel.participants
                // Replace the matching participant in a copy of the current list
                val current = participants.value?.let { CollectionUtils.toMutableList(it) } ?: ArrayList()
                // Only the first participant with the same id is replaced; a later duplicate id
                // stays unchanged.
                val index = current.indexOfFirst { it.id == value.id }
                // With no match, the LiveData is not reassigned and its observers get no new
                // value.
                if (index != -1) {
                    current.set(index, value)
                    (participants as MutableLiveData<List<Participant>?>).value = current
                }
            }
            9 -> {
                val fragment = target as SearchRankingFragment
                value as Participant
                val participants = fragment.viewModel.participants
                // Kind 9 follows the same steps as kind 23 on the ranking screen's list: copy it,
                // replace the first id match, and publish only if a match was found.
                val current = participants.value?.let { CollectionUtils.toMutableList(it) } ?: ArrayList()
                val index = current.indexOfFirst { it.id == value.id }
                if (index != -1) {
                    current.set(index, value)
                    participants.value = current
                }
            }
            14 -> {
                val mapState = target as MapState
                // A null owner registers nothing. Each non-null emission adds a new
                // `MapLifecycleObserver`, so an owner emitted twice gets two observers on the same
                // map state.
                val owner = value as LifecycleOwner?
                if (owner != null) { owner.lifecycle.addObserver(MapLifecycleObserver(mapState)) }
            }
            else -> {
                // Reached for any kind outside 0 to 23, such as 24 or -1, and it assumes a
                // `SearchParticipantsFragment` target.
                val fragment = target as SearchParticipantsFragment
                value as Participant
                val participants = fragment.viewModel.participants
                val current = participants.value?.let { CollectionUtils.toMutableList(it) } ?: ArrayList()
                val index = current.indexOfFirst { it.id == value.id }
                // As in kind 23, a list with no matching id is left alone and the LiveData is not
                // set again.
                if (index != -1) {
                    current.set(index, value)
                    participants.value = current
                }
            }
        }
    }
}
