/*
 * Binds values emitted by an observable to the screen, service or activity given as target,
 * choosing the handler by the integer kind. onChanged sends each emission to one of thirty private
 * handlers, and each handler casts target and the value to the types it expects. Most handlers
 * then write text, visibility, images and click listeners into the target's view binding. Some
 * instead submit lists to adapters, update a view model or launch work in its scope. Apart from
 * the two constructor values nothing is kept between calls, so each emission redraws from the
 * value alone, and a kind paired with the wrong target fails with a ClassCastException on the
 * first cast.
 */
package app.timeline

import android.text.Selection
import android.util.Base64
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.actions.FragmentItemClickListener
import app.article.FeaturedArticleClickListener
import app.article.GeneralArticleClickListener
import app.settings.SettingsClickListener
import app.compose.CompositionStrategies
import app.coroutine.CoroutineLauncher
import app.coroutine.ViewActionHandler
import app.country.Countries
import app.databinding.ListItemBinding
import app.display.ButtonItem
import app.display.EmptyItem
import app.display.ImageItem
import app.display.ListShortcutsCache
import app.display.AddIconStyle
import app.display.SelfieJuichmomentOverlay
import app.display.SelfieOverlay2
import app.display.ValueButton
import app.event.ThemeColors
import app.event.tasks.AwaitCoroutine
import app.eventdetail.listeners.EventDetailItemClickListener
import images.ImageLoaders
import app.image.load.ImageLoading
import app.image.request.ImageRequestBuilder
import app.image.target.ViewRequests
import app.lambdas.FragmentActionLambda
import app.lambdas.RaceTimetableContent
import app.navigation.RaceFinishDirection
import app.network.retry.NetworkErrorHandler
import app.participant.stats.ParticipantClickListener
import app.prefs.AppPreferences
import app.profile.qr.GenerateQrCoroutine
import app.profile2.EventProfileClickListener
import app.profile2.LoadEventsCoroutine
import app.profile2.ProfileFeatureVisibility
import app.util.DateFormatter
import nu.veldezo.event_core.data.model.finishLabel
import nu.veldezo.event_core.feature.profile.setup.isFinalStep
import nu.veldezo.event_core.feature.profile.setup.selectToggle
import nu.veldezo.shared.components.text
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/**
 * kind picks the handler once for the observer's lifetime. target is held as Any and cast on every
 * emission, so the pairing of kind and target is only checked at runtime.
 */
class FragmentObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {

    /**
     * Kinds 0 to 28 are mapped one by one. Every other integer, including 29, negatives and
     * anything larger, falls through to the follow pin code handler. Every handler does nothing
     * with a null value, but several cast target before their null check, so a wrong target still
     * throws on null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> showTimeline(value)
            1 -> showRaceTimetable(value)
            2 -> showArticleType(value)
            3 -> showFeaturedArticle(value)
            4 -> showGeneralArticle(value)
            5 -> showEventProfile(value)
            6 -> showGlobalProfile(value)
            7 -> stopTrackingWhenFinished(value)
            8 -> showContactInfo(value)
            9 -> showProfileQr(value)
            10 -> showRoleSelection(value)
            11 -> showShareProfileSetup(value)
            12 -> showEventDetail(value)
            13 -> showStartNumber(value)
            14 -> showScanError(value)
            15 -> showRaceFinish(value)
            16 -> onRaceStateChanged(value)
            17 -> onParticipantStateChanged(value)
            18 -> showProfileOptions(value)
            19 -> showCountry(value)
            20 -> showDateOfBirth(value)
            21 -> showEmail(value)
            22 -> showGender(value)
            23 -> showName(value)
            24 -> showParticipantDetail(value)
            25 -> showEditStartNumber(value)
            26 -> showPinCode(value)
            27 -> showShortcutDetail(value)
            28 -> showShortcutList(value)
            else -> showFollowPinCode(value)
        }
    }

    /**
     * Fills two adapters. The featured adapter gets the timeline header as is, and the updates
     * adapter gets a mixed list built here.
     */
    private fun showTimeline(value: Any?) {
        val fragment = target as TimelineFragment
        if (value == null) return
        val timeline = value as Timeline
        androidx.camera.core.c_2.i(
            fragment.binding.liveTrackingBanner,
            arrayOf(Feature.LIVE_TRACKING),
            true,
            FeatureVisibilityLambda(0, timeline)
        )
        // The header list goes straight to its own adapter and takes no part in the mixed updates
        // list below.
        fragment.featuredAdapter.submitList(timeline.header)
        val updatesAdapter = fragment.updatesAdapter
        val shortcuts = timeline.shortcuts
        val updates = timeline.updates
        // Paging comes from the view model, not from the emitted timeline. A null pagination or a
        // missing next link both mean no load-more row.
        val pagination = fragment.viewModel.pagination
        val hasNextPage = pagination?.links?.next != null
        // The list mixes header enums, the whole shortcuts list as one element, update models and
        // string markers, so the updates adapter must recognize each of these. For example,
        // shortcuts [a, b], updates [u1, p1, p2] with p1 and p2 partners, and a next link give
        // [INFO, [a, b], UPDATES, u1, PARTNERS, p1, p2, "load_next"].
        val list = ArrayList<Any>()
        if (shortcuts.isNotEmpty()) {
            list.add(UpdateHeaderType.INFO)
            // The shortcuts list is added as a single element rather than spread, so one row can
            // show all shortcuts.
            list.add(shortcuts)
        }
        // The updates header is always added, even when there are no updates, so the empty marker
        // below sits under it.
        list.add(UpdateHeaderType.UPDATES)
        if (updates.isNotEmpty()) {
            val items = updates.toMutableList<Any>()
            // The partners header goes right before the first partners update
            val partnersIndex = items.indexOfFirst { it is ListUpdate.Partners }
            // Only the first partners update gets a header. Later partners updates follow without
            // one, and with no partners updates no header is inserted.
            if (partnersIndex > -1) {
                items.add(partnersIndex, UpdateHeaderType.PARTNERS)
            }
            list.addAll(items)
        } else {
            // String marker used in place of update rows when the list is empty. It is a value the
            // updates adapter receives as a list item.
            list.add("updates_empty")
        }
        if (hasNextPage) {
            list.add("load_next")
        }
        updatesAdapter.submitList(list)
    }

    /**
     * Shows the race name, the full-style start date and a Compose section built from the race.
     */
    private fun showRaceTimetable(value: Any?) {
        val fragment = target as TimetableFragment
        if (value == null) return
        val race = value as Race
        fragment.binding.raceName.text = race.name
        fragment.binding.raceDate.text = DateFormatter.formatDateTime(race.start, FormatStyle.FULL)
        val composeView = fragment.binding.details
        // The composition strategy is set before setContent so it already applies to the first
        // composition.
        composeView.setViewCompositionStrategy(CompositionStrategies.DEFAULT)
        // Each emitted race replaces the composed content, so the section always reflects the
        // latest race.
        composeView.setContent { RaceTimetableContent(race) }
    }

    /**
     * Swaps in the child fragment that matches the article type. The child fragments then render
     * the article through their own observers (kinds 3 and 4).
     */
    private fun showArticleType(value: Any?) {
        val fragment = target as ArticleBottomSheetFragment
        if (value == null) return
        val article = value as Article
        // The when has no else branch, so it must list every ArticleType for it to compile. A new
        // article instance is made on each emission.
        val articleFragment: Fragment = when (article.type) {
            ArticleType.GENERAL -> GeneralArticleFragment()
            ArticleType.FEATURED -> FeaturedArticleFragment()
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.animator.nav_default_enter_anim,
            R.animator.nav_default_exit_anim,
            R.animator.nav_default_pop_enter_anim,
            R.animator.nav_default_pop_exit_anim
        )
        // replace removes any earlier article fragment in the container, so repeated emissions
        // never stack children.
        transaction.replace(com.davemorrissey.labs.subscaleview.R.id.content, articleFragment, null)
        transaction.commit()
        // The progress bar is hidden once the transaction is scheduled, not after the child has
        // drawn.
        fragment.binding.progressBar.isVisible = false
    }

    /**
     * Renders a featured article: title, subtitle, relative publish time, optional image, body
     * text and buttons.
     */
    private fun showFeaturedArticle(value: Any?) {
        if (value == null) return
        val data = value as Article
        val fragment = target as FeaturedArticleFragment
        val action = data.btnText
        fragment.binding.title.text = data.title
        fragment.binding.subtitle.text = data.subtitle
        fragment.binding.time.text = DateFormatter.formatRelative(
            data.publishedFrom,
            fragment.requireContext()
        )
        val imageUrl = data.imageUrl
        // The image view is only ever made visible here and is never hidden, so an article without
        // an image keeps whatever visibility the layout or an earlier emission left.
        if (imageUrl != null) {
            fragment.binding.image.isVisible = true
            val image = fragment.binding.image
            val loader = ImageLoaders.get(image.context)
            val request = ImageRequestBuilder(image.context)
            request.data = imageUrl
            request.target(image)
            request.placeholder(android.support.v4.media.session.b_2.V(fragment.requireContext()))
            loader.enqueue(request.build())
        }
        com.bumptech.glide.e_2.r(fragment.binding.articleText, data.contents)
        val button = fragment.binding.actionButton
        // The action button needs both a label and a URL. With either one null the button is
        // hidden, though its text is still set.
        button.isVisible = action != null && data.btnUrl != null
        button.text = action
        button.setOnClickListener(FeaturedArticleClickListener(fragment, data))
        // The share button gets its own listener instance built from the same fragment and article
        // as the action button.
        fragment.binding.shareButton.setOnClickListener(FeaturedArticleClickListener(data, fragment))
    }

    /**
     * Same flow as the featured article, plus the sponsored tag, which follows the article's
     * sponsored flag.
     */
    private fun showGeneralArticle(value: Any?) {
        if (value == null) return
        val data = value as Article
        val fragment = target as GeneralArticleFragment
        val action = data.btnText
        fragment.binding.sponsoredTag.isVisible = data.sponsored
        fragment.binding.title.text = data.title
        fragment.binding.subtitle.text = data.subtitle
        fragment.binding.time.text = DateFormatter.formatRelative(
            data.publishedFrom,
            fragment.requireContext()
        )
        val imageUrl = data.imageUrl
        // As in the featured article, a missing image URL leaves the image view's visibility
        // untouched.
        if (imageUrl != null) {
            fragment.binding.image.isVisible = true
            val image = fragment.binding.image
            val loader = ImageLoaders.get(image.context)
            val request = ImageRequestBuilder(image.context)
            request.data = imageUrl
            request.target(image)
            request.placeholder(android.support.v4.media.session.b_2.V(fragment.requireContext()))
            loader.enqueue(request.build())
        }
        com.bumptech.glide.e_2.r(fragment.binding.articleText, data.contents)
        val button = fragment.binding.actionButton
        // Hidden unless both button text and button URL are present.
        button.isVisible = action != null && data.btnUrl != null
        button.text = action
        button.setOnClickListener(GeneralArticleClickListener(fragment, data))
        fragment.binding.shareButton.setOnClickListener(GeneralArticleClickListener(data, fragment))
    }

    /**
     * Redraws the event profile from the emitted Profile. It covers the start number, counts,
     * role-dependent header and action card, avatar and refresh listener, and it starts or clears
     * the event list in the fragment's view model.
     */
    private fun showEventProfile(value: Any?) {
        if (value == null) return
        val data = value as Profile
        val fragment = target as EventProfileFragment
        // Once pre-population is completed, the start number section and the participant and
        // supporter action card stay hidden.
        val isPrePopCompleted = fragment.isPrePopCompleted
        val binding = fragment.binding
        val startNumberText = binding.startNumber
        val actionCard = binding.actionCard
        val avatar = binding.avatar
        val actionText = binding.actionText
        val actionIcon = binding.actionIcon
        val stateButton = binding.stateButton
        val settings = data.eventSettings
        val imageUrl = data.avatarUrl
        val participant = data.participant
        // Shows "-" when the profile has no event settings or no start number.
        startNumberText.text = settings?.startNumber ?: "-"
        binding.followers.text = data.followersCount.toString()
        binding.following.text = data.followingCount.toString()
        val liveTracking = Feature.LIVE_TRACKING
        // This row follows only the feature flag, while the three tracking views below also need
        // the participant role.
        binding.liveTrackingRow.isVisible = liveTracking.isEnabled()
        val isParticipant = settings?.role == ProfileRole.PARTICIPANT
        binding.startNumberSection.isVisible = isParticipant && !isPrePopCompleted
        binding.trackingTitle.isVisible = isParticipant && liveTracking.isEnabled()
        binding.trackingContent.isVisible = isParticipant && liveTracking.isEnabled()
        binding.trackingDivider.isVisible = isParticipant && liveTracking.isEnabled()
        // The header depends on role, and for participants also on race state. For example, a
        // participant whose race is DURING gets the during title. A participant with no race, or a
        // profile with no role, gets the participant-before title.
        binding.headerTitle.text = when (settings?.role) {
            ProfileRole.PARTICIPANT -> when (participant?.race?.state) {
                RaceState.BEFORE, null -> fragment.getString(R.string.profile_header_title_participant_before)
                RaceState.DURING -> fragment.getString(R.string.profile_header_title_participant_during)
                RaceState.AFTER -> fragment.getString(R.string.profile_header_title_participant_after)
            }
            ProfileRole.SUPPORTER -> fragment.getString(R.string.profile_header_title_supporter)
            else -> fragment.getString(R.string.profile_header_title_participant_before)
        }

        // Check mark at the end of the start number when the profile takes part in the event
        val checkDrawable = if (data.isParticipantOfEvent) {
            // getDrawable may return null. The check drawable is then simply absent, the same as
            // for a non-participant.
            fragment.requireContext().getDrawable(R.drawable.ic_check_circle)
        } else {
            null
        }
        binding.startNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
            /* start = */ null,
            /* top = */ null,
            /* end = */ checkDrawable,
            /* bottom = */ null,
        )

        // The state button style is reset on every emission before the role branches decide
        // whether the button is shown.
        stateButton.setProfileState(AddIconStyle.instance)
        when (settings?.role) {
            ProfileRole.PARTICIPANT -> {
                actionCard.isVisible = !isPrePopCompleted
                // A participant falls into one of three cases: no start number, a start number
                // tied to a race of this event, or a start number without such a race. Each case
                // sets a different action text and click target.
                if (settings.startNumber == null) {
                    // No start number yet
                    stateButton.isVisible = true
                    actionIcon.isVisible = false
                    actionText.setText(R.string.profile_connect_your_start_number)
                    actionCard.setOnClickListener(EventProfileClickListener(fragment, 2))
                } else if (participant?.race != null) {
                    // Start number belongs to a race of this event
                    stateButton.isVisible = false
                    actionIcon.isVisible = true
                    // The race is non-null here, so the safe call only guards the smart cast on a
                    // property of another object.
                    actionText.text = participant.race?.name
                    actionCard.setOnClickListener(FragmentItemClickListener(1, fragment, data))
                } else {
                    // Start number without a race of this event
                    stateButton.isVisible = true
                    actionIcon.isVisible = false
                    actionText.setText(R.string.profile_update_your_start_number)
                    actionCard.setOnClickListener(EventProfileClickListener(fragment, 3))
                }
            }
            ProfileRole.SUPPORTER -> {
                actionCard.isVisible = !isPrePopCompleted
                stateButton.isVisible = true
                actionIcon.isVisible = false
                actionText.setText(R.string.profile_find_participants)
                actionCard.setOnClickListener(EventProfileClickListener(fragment, 4))
            }
            // The volunteer branch never touches actionCard visibility, so the card keeps whatever
            // an earlier emission or the layout set.
            ProfileRole.VOLUNTEER -> {
                stateButton.isVisible = false
                actionIcon.isVisible = true
                actionText.setText(R.string.profile_explore)
                actionCard.setOnClickListener(EventProfileClickListener(fragment, 1))
            }
            // With no role none of the action views change, and they keep their previous state.
            null -> {
                // No op
            }
        }
        androidx.camera.core.c_2.i(actionCard, arrayOf(liveTracking), true, ProfileFeatureVisibility(data, 1))

        // Profile image
        ViewRequests.of(avatar).dispose()
        // The drawable is cleared before any new load, so a profile without an avatar never shows
        // a stale image from an earlier emission.
        avatar.setImageDrawable(null)
        if (imageUrl != null) {
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            ImageLoading.loadInto(request, avatar, loader)
        }

        // Initials only show when there is no image
        binding.avatarPlaceholder.isVisible = imageUrl == null

        // The refresh listener is rebuilt each time so it captures the latest profile.
        binding.swipeRefreshLayout.setOnRefreshListener(ProfileRefreshListener(4, fragment, data))
        androidx.camera.core.c_2.i(binding.trackingButton, arrayOf(liveTracking), true, ProfileFeatureVisibility(data, 0))

        // Load events
        val raceState = participant?.race?.state
        // Events are loaded only once the participant's race is DURING or AFTER. Otherwise,
        // including when there is no participant or race, the list is set to empty so earlier
        // events are not left on screen.
        if (raceState != RaceState.DURING && raceState != RaceState.AFTER) {
            fragment.viewModel.events.value = emptyList<Any>()
        } else {
            val viewModel = fragment.viewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadEventsCoroutine(viewModel, null), 3)
        }
    }

    /**
     * Shows follower counts, a header formatted with the first name, and the avatar or initials
     * placeholder.
     */
    private fun showGlobalProfile(value: Any?) {
        if (value == null) return
        val data = value as Profile
        val fragment = target as GlobalProfileFragment
        val binding = fragment.binding
        binding.followers.text = data.followersCount.toString()
        binding.following.text = data.followingCount.toString()
        binding.headerTitle.text = fragment.getString(
            R.string.profile_header_title_global,
            data.firstName
        )
        val avatar = binding.avatar
        // The avatar is cleared before loading, the same as in the event profile, so a removed
        // avatar leaves the view empty.
        ViewRequests.of(avatar).dispose()
        avatar.setImageDrawable(null)
        val imageUrl = data.avatarUrl
        if (imageUrl != null) {
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            ImageLoading.loadInto(request, avatar, loader)
        }
        binding.avatarPlaceholder.isVisible = imageUrl == null
    }

    /**
     * Stops GPS tracking on the target service once the participant's race state is AFTER. Target
     * is cast only in that case, so any other state never checks it.
     */
    private fun stopTrackingWhenFinished(value: Any?) {
        if (value != null && (value as Participant).state.raceState == RaceState.AFTER) {
            val service = target as GpsTrackingService
            service.stopTracking()
        }
    }

    /**
     * Fills the contact sheet and hides every field whose text ends up blank. It then rebuilds the
     * social link rows and swaps the loading view for the content.
     */
    private fun showContactInfo(value: Any?) {
        if (value == null) return
        val data = value as ContactInfo
        val fragment = target as ContactBottomSheetFragment
        val binding = fragment.binding
        val title = binding.title
        val websiteButton = binding.websiteButton
        val socialLinksContainer = binding.socialContainer
        val email = binding.email
        val phone = binding.phone
        val country = binding.addressCountry
        val city = binding.addressCity
        val street = binding.addressStreet
        val addressName = binding.addressName
        val socialLinks = data.socialLinks
        val address = data.address
        title.text = data.description
        // Reads back the view's text after assignment, so a null description also counts as blank.
        title.isVisible = title.text.isNotBlank()
        addressName.text = address.organization
        addressName.isVisible = !addressName.text.isNullOrBlank()
        // The two parts are joined with a space, so the text is never empty. For example, street
        // "Main" and no house number give "Main ", which is shown. With both parts null the text
        // is " ", which is blank and hidden.
        street.text = (address.street ?: "") + " " + (address.house_number ?: "")
        street.isVisible = street.text.isNotBlank()
        // Same rule as the street: postal code and city both null give " " and hide the row.
        city.text = (address.postal_code ?: "") + " " + (address.city ?: "")
        city.isVisible = city.text.isNotBlank()
        country.text = address.country ?: ""
        country.isVisible = country.text.isNotBlank()
        phone.text = data.phoneNumber
        // The whole phone row is hidden, not just the text, when the number is blank.
        binding.phoneRow.isVisible = phone.text.isNotBlank()
        email.text = data.emailAddress
        binding.emailRow.isVisible = email.text.isNotBlank()

        // Show social links
        binding.socialTitle.isVisible = socialLinks.isNotEmpty()
        // All old rows are removed first, so repeated emissions do not add duplicate social links.
        socialLinksContainer.removeAllViews()
        socialLinks.forEachIndexed { index, socialLink ->
            val item = ListItemBinding.inflateSocialLink(fragment.layoutInflater, socialLinksContainer)
            item.icon.imageTintList = ThemeColors.getPrimaryColorStateList()
            item.icon.setImageResource(
                socialLink.icon?.imageRes ?: Icon.GENERAL_SOCIAL.imageRes
            )
            item.label.text = socialLink.name
            // Every row gets a divider except the last. With a single link, no divider is shown.
            item.divider.isVisible = index != socialLinks.lastIndex
            item.container.setOnClickListener(FragmentItemClickListener(2, fragment, socialLink))
        }
        websiteButton.setOnClickListener(FragmentItemClickListener(3, fragment, data))
        // The website button is hidden only when the website is null. An empty string still shows
        // it.
        websiteButton.isVisible = data.website != null
        fragment.binding.loading.isVisible = false
        fragment.binding.content.isVisible = true
    }

    /**
     * Shows the profile's avatar, name and privacy state, then builds a QR payload and asks the
     * view model to render it.
     */
    private fun showProfileQr(value: Any?) {
        val fragment = target as ProfileQrBottomSheetFragment
        if (value == null) return
        val data = value as Profile
        val pinCode = data.pincode
        val imageUrl = data.avatarUrl
        if (imageUrl != null) {
            val avatar = fragment.binding.avatar
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            request.target(avatar)
            loader.enqueue(request.build())
            // Initials are hidden only when an avatar URL exists. Nothing here makes them visible
            // again.
            fragment.binding.initials.isVisible = false
        }
        fragment.binding.initials.text = data.initials
        fragment.binding.name.text = data.fullName
        if (data.isPrivate) {
            // Private profile QR
            fragment.binding.privacyIcon.setImageResource(R.drawable.ic_eye_private_profile)
            fragment.binding.privacyLabel.text = fragment.getString(R.string.profile_qr_private)
        } else {
            // Public profile QR
            fragment.binding.privacyIcon.setImageResource(R.drawable.ic_eye_public_profile)
            fragment.binding.privacyLabel.text = fragment.getString(R.string.profile_qr_public)
        }
        // A profile without a pincode gets the public description, and one with a pincode gets a
        // description that includes it.
        if (pinCode == null) {
            fragment.binding.description.text = fragment.getString(R.string.profile_qr_public_description)
        } else {
            fragment.binding.description.text =
                fragment.getString(R.string.profile_qr_private_description, pinCode)
        }
        val viewModel = fragment.viewModel
        // A missing participant is encoded as id -1 rather than omitted.
        val profileQr = ProfileQr(pinCode, data.participant?.id ?: -1L)
        val profileQrJson = viewModel.jsonParser
            .adapter(ProfileQr::class.java)
            .toJson(profileQr)
        // NO_WRAP keeps the Base64 output on one line. Base64 output is ASCII, so turning it back
        // into a UTF-8 string is lossless.
        val encoded = Base64.encode(profileQrJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val payload = String(encoded, Charsets.UTF_8)
        // The QR image is produced in the view model's scope from the encoded string.
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, GenerateQrCoroutine(viewModel, payload, null), 3)
    }

    /**
     * Marks the toggle for the chosen role, sets the next button label, and stores the role in the
     * profile view model.
     */
    private fun showRoleSelection(value: Any?) {
        val fragment = target as ProfileSetupRoleFragment
        if (value == null) return
        val role = value as ProfileRole
        // No else branch, so every ProfileRole must be handled here for the code to compile.
        when (role) {
            ProfileRole.PARTICIPANT -> {
                ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.participant as RoleToggle)
                // Only the participant role can have further steps. The label says next unless
                // this is the final step.
                fragment.binding.nextButton.setText(
                    if (!fragment.isFinalStep)
                        R.string.general_next
                    else
                        R.string.general_finish
                )
            }
            ProfileRole.SUPPORTER -> {
                ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.supporter as RoleToggle)
                fragment.binding.nextButton.setText(R.string.general_finish)
            }
            ProfileRole.VOLUNTEER -> {
                ProfileSetupRoleFragment.selectToggle(fragment, fragment.binding.roleToggles.volunteer as RoleToggle)
                fragment.binding.nextButton.setText(R.string.general_finish)
            }
        }
        // The role is stored only after the toggles and button reflect it.
        fragment.profileViewModel.role = role
    }

    /**
     * Shows avatar or initials, the name, the participant badge and the pincode spread over four
     * digit fields.
     */
    private fun showShareProfileSetup(value: Any?) {
        if (value == null) return
        val data = value as Profile
        val imageUrl = data.avatarUrl
        val fragment = target as ProfileSetupShareProfileFragment
        val binding = fragment.binding
        if (imageUrl != null) {
            val avatar = binding.avatar
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            ImageLoading.loadInto(request, avatar, loader)
        }
        binding.initials.text = data.initials
        binding.initials.isVisible = imageUrl == null
        binding.name.text = data.fullName
        // For example, pincode "4821" fills the fields with 4, 8, 2 and 1. A shorter pin leaves
        // the trailing fields empty, a longer one shows only the first four characters, and a null
        // pin empties all four.
        val pinDigits = data.pincode?.map { it.toString() } ?: emptyList()
        binding.digit1.text = pinDigits.getOrNull(0) ?: ""
        binding.digit2.text = pinDigits.getOrNull(1) ?: ""
        binding.digit3.text = pinDigits.getOrNull(2) ?: ""
        binding.digit4.text = pinDigits.getOrNull(3) ?: ""
        binding.participantBadge.isVisible = data.isParticipantOfEvent
    }

    /**
     * Fills the event detail sheet: images, favorite star, name, date and location, description,
     * sport icon, link buttons, a footer that depends on the race state, and a footer button.
     */
    private fun showEventDetail(value: Any?) {
        if (value == null) return
        val data = value as Event
        val fragment = target as EventDetailBottomSheetFragment
        val binding = fragment.binding
        val headerImage = binding.headerImage
        val liveTrackingButton = binding.liveTrackingButton
        val websiteButton = binding.websiteButton
        val headerImageUrl = data.headerImageUrl
        val liveTrackingUrl = data.liveTrackingUrl
        val websiteUrl = data.websiteUrl
        val location = data.location
        val headerLoader = ImageLoaders.get(headerImage.context)
        val headerRequest = ImageRequestBuilder(headerImage.context)
        // Header and logo are loaded even when their URLs are null. What the loader then shows is
        // up to the image library.
        headerRequest.data = headerImageUrl
        ImageLoading.loadInto(headerRequest, headerImage, headerLoader)
        val logo = binding.logo
        val logoLoader = ImageLoaders.get(logo.context)
        val logoRequest = ImageRequestBuilder(logo.context)
        logoRequest.data = data.logoUrl
        ImageLoading.loadInto(logoRequest, logo, logoLoader)
        binding.favoriteIcon.setImageResource(
            if (data.isFavorite)
                R.drawable.ic_star
            else
                R.drawable.ic_star_line
        )
        binding.name.text = data.name
        binding.date.text = data.formattedDateFrom
        binding.location.text = location
        // The divider appears only when both the formatted date and the location are non-empty.
        binding.dateLocationDivider.isVisible =
            data.formattedDateFrom.length > 0 && location != null && location.length > 0
        val description = data.description
        fragment.binding.description.text = description ?: ""
        if (description != null) {
            // The first value may be the overview's copy of the event, without its description.
            fragment.binding.description.isVisible = true
            // Only the target alpha is animated here: a 200 ms fade to fully opaque after a 100 ms
            // delay.
            fragment.binding.description.animate().alpha(1.0f)
                .setDuration(200L)
                .setStartDelay(100L)
                .start()
        } else {
            fragment.binding.description.isVisible = false
        }
        androidx.camera.core.c_2.Q(fragment.binding.description) { ViewActionHandler(3, fragment)(it, null, null) }
        val sport = data.sport
        // Without a sport, the icon keeps its previous image.
        if (sport != null) {
            binding.sportIcon.setImageResource(sport.iconRes)
        }
        websiteButton.setOnClickListener(EventDetailItemClickListener(fragment, data, 4))
        websiteButton.isVisible = websiteUrl != null
        binding.websiteDivider.isVisible = websiteUrl != null
        liveTrackingButton.setOnClickListener(EventDetailItemClickListener(fragment, data, 0))
        liveTrackingButton.isVisible = liveTrackingUrl != null
        binding.liveTrackingDivider.isVisible = liveTrackingUrl != null

        // Footer
        fragment.binding.participantCount.text = (data.participantCount ?: 0).toString()
        when (data.state) {
            RaceState.BEFORE -> {
                fragment.binding.resultsIcon.isVisible = false
                fragment.binding.participantCount.isVisible = false
                val now = ZonedDateTime.now()
                val eventStart = data.startDate ?: ZonedDateTime.now()
                // Days left are floored and never negative. For example, a start 3 days and 5
                // hours away shows 3, a start already passed shows 0, and a null start date shows
                // 0 because both sides are roughly now.
                val remainingTime = Duration.between(now, eventStart).takeUnless { it.isNegative }
                    ?: Duration.ZERO
                fragment.binding.footerText.text = fragment.getString(
                    R.string.event_detail_footer_text_before,
                    remainingTime.toDays()
                )
            }
            RaceState.DURING -> {
                fragment.binding.resultsIcon.isVisible = false
                fragment.binding.participantCount.isVisible = true
                fragment.binding.footerText.setText(R.string.event_detail_footer_text_during)
            }
            RaceState.AFTER -> {
                fragment.binding.resultsIcon.isVisible = true
                fragment.binding.participantCount.isVisible = false
                fragment.binding.footerText.setText(R.string.event_detail_footer_text_after)
            }
        }
        val footerButton = fragment.binding.footerButton
        footerButton.isVisible = !data.hideFooterButton
        // The footer button is set up only while it is shown.
        if (!data.hideFooterButton) {
            // Accessing the lateinit bridge fails fast when it was never injected
            fragment.configBridge
            val applicationId = 183L
            // Events of this application open in the app, others link to the Play Store
            when (data.application?.id == applicationId) {
                true -> {
                    // An event with results opens the results, and one without opens the join
                    // flow. Both clear the icon because the same button may have had the Play
                    // Store icon set on an earlier emission.
                    if (data.results != null) {
                        // View results
                        footerButton.icon = null
                        footerButton.setText(R.string.event_detail_footer_button_results)
                        footerButton.setOnClickListener(EventDetailItemClickListener(fragment, data, 1))
                    } else {
                        // Join now
                        footerButton.icon = null
                        footerButton.setText(R.string.event_detail_footer_button_join_event)
                        footerButton.setOnClickListener(EventDetailItemClickListener(fragment, data, 2))
                    }
                }
                false -> {
                    // Play store
                    footerButton.setIconResource(R.drawable.ic_play_store)
                    footerButton.setText(R.string.event_detail_footer_button_play_store)
                    footerButton.setOnClickListener(EventDetailItemClickListener(fragment, data, 3))
                }
            }
        }
    }

    /**
     * Shows avatar or initials and the name, then prefills the start number input and sets whether
     * the delete button shows.
     */
    private fun showStartNumber(value: Any?) {
        val fragment = target as ProfileStartNumberBottomSheetFragment
        if (value == null) return
        val data = value as Profile
        val settings = data.eventSettings
        fragment.binding.initials.text = data.initials
        val imageUrl = data.avatarUrl
        if (imageUrl != null) {
            val avatar = fragment.binding.avatar
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            request.target(avatar)
            loader.enqueue(request.build())
            fragment.binding.initials.isVisible = false
        }
        fragment.binding.name.text = data.fullName
        // A start number passed in the fragment arguments wins over the profile's. An empty string
        // is used when neither exists.
        val startNumber = fragment.args.startNumber ?: settings?.startNumber ?: ""
        (fragment.binding.startNumberInput.editText as AppCompatEditText).setText(startNumber)
        (fragment.binding.startNumberInput.editText as AppCompatEditText).text?.let { editable ->
            Selection.setSelection(
                editable,
                editable.length
            )
        }

        // Only a start number that was not passed in comes from the profile
        if (fragment.args.startNumber == null) {
            fragment.viewModel.onProfileLoaded(data)
        }
        // isInvisible keeps the button's layout space. Delete is hidden whenever the profile
        // itself has no start number, even if the arguments supplied one.
        fragment.binding.deleteButton.isInvisible = settings?.startNumber == null
    }

    /**
     * The value is a string resource id. Its message is wrapped in a NetworkError under the key
     * "scanError" and passed to the shared handler, so scan errors go the same way as network
     * errors.
     */
    private fun showScanError(value: Any?) {
        if (value != null) {
            val resId = (value as Number).toInt()
            val errors = listOf((target as ScanQrFragment).getString(resId))
            val errorMap = mapOf("scanError" to errors)
            NetworkErrorHandler.instance.handleError(NetworkError(null, null, errorMap))
        }
    }

    /**
     * Shows the finish label for the participant, plus the race name in two places, or empty text
     * when the participant has no race.
     */
    private fun showRaceFinish(value: Any?) {
        val fragment = target as RaceFinishDialogFragment
        if (value == null) return
        val data = value as Participant
        val race = data.race
        fragment.binding.title.text = Participant.finishLabel(data)
        fragment.binding.raceName.text = race?.name ?: ""
        fragment.binding.description.text =
            fragment.getString(R.string.race_finish_description, race?.name ?: "")
    }

    /**
     * Stores the new race state on the ranking adapter and rebinds every row, so each row picks up
     * the state.
     */
    private fun onRaceStateChanged(value: Any?) {
        if (value == null) return
        val race = value as Race
        val adapter = (target as SearchRankingFragment).rankingAdapter
        adapter.raceState = race.state
        val size = adapter.itemCount
        // A null payload asks for a full rebind of rows 0 to itemCount - 1. With zero items
        // nothing is rebound.
        adapter.notifyItemRangeChanged(0, size, null)
    }

    /**
     * Two separate checks on the participant. A race state of AFTER starts a coroutine in the
     * event view model. A participant state of AFTER or FINISHED opens the race finish screen once
     * per participant id.
     */
    private fun onParticipantStateChanged(value: Any?) {
        val activity = target as MainActivity
        if (value == null) return
        val data = value as Participant
        val state = data.state
        if (state.raceState == RaceState.AFTER) {
            val viewModel = activity.eventViewModel
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { AwaitCoroutine(viewModel).run() }, 3)
        }
        if (listOf(ParticipantState.AFTER, ParticipantState.FINISHED).contains(state)) {
            // The shown ids are kept in default preferences as one string joined with ";".
            val shownValue = AppPreferences.defaultPreferences.getString("race_finish_shown", null)
            var shownIds: Collection<Long> = emptyList()
            if (!shownValue.isNullOrEmpty()) {
                // An entry that does not parse becomes -1 and is written back as -1 on the next
                // save.
                shownIds = shownValue.split(";").map { it.toLongOrNull() ?: -1L }
            }
            val raceFinishShown = shownIds.toMutableList()
            val participantId = data.id
            // For example, a stored "12;40" and participant 57 save "12;40;57" and navigate.
            // Participant 40 changes nothing. The id is saved before navigating, so a repeat
            // emission does not open the screen twice.
            if (!raceFinishShown.contains(participantId)) {
                raceFinishShown.add(participantId)
                val editor = AppPreferences.defaultPreferences.edit()
                android.support.v4.media.session.b_2.W(editor, "race_finish_shown" to raceFinishShown.joinToString(";"))
                editor.apply()
                com.bumptech.glide.c_2.w(activity.navController, RaceFinishDirection(participantId))
            }
        }
    }

    /**
     * Builds the edit-profile settings list in a fixed order. It holds the image row and value
     * rows for the personal fields, then optional country, role and start number rows, then a
     * spacer and the delete button.
     */
    private fun showProfileOptions(value: Any?) {
        val fragment = target as SettingsEditProfileFragment
        if (value == null) return
        val data = value as Profile
        val settings = data.eventSettings
        val role = settings?.role
        val roleText = if (role != null) {
            fragment.getString(role.nameRes)
        } else {
            ""
        }
        val list = ArrayList<app.display.ListItem>()
        list.add(ImageItem(data.avatarUrl, data.initials))
        list.add(ValueButton(data.fullName, SettingsButtonAction.NAME))
        list.add(
            ValueButton(
                data.dateOfBirth?.let { dateOfBirth ->
                    DateFormatter.formatLocalDate(dateOfBirth, FormatStyle.SHORT)
                } ?: "",
                SettingsButtonAction.DATE_OF_BIRTH
            )
        )
        list.add(ValueButton(data.email ?: "", SettingsButtonAction.EMAIL))
        // The password row always has an empty value.
        list.add(ValueButton("", SettingsButtonAction.PASSWORD))
        list.add(
            ValueButton(
                data.gender?.let { gender -> fragment.getString(gender.translatedName) } ?: "",
                SettingsButtonAction.GENDER
            )
        )
        val event = ThemeColors.currentEvent.d()
        // The country row is left out only when a current event exists and hides the option. With
        // no event it is shown.
        if (event == null || !event.hideCountryOption) {
            val nationality = data.country
            list.add(
                ValueButton(
                    if (nationality != null && nationality.isNotEmpty()) {
                        // An empty or null country shows an empty value instead of a lookup.
                        Countries.findCountry(nationality).countryName
                    } else {
                        ""
                    },
                    SettingsButtonAction.NATIONALITY
                )
            )
        }
        if (ThemeColors.hasEvent()) {
            list.add(EmptyItem.instance)
            // Route-only means routes on and live tracking off. In that case the role and start
            // number rows are dropped, but the spacer is still added.
            val routeOnly = Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()
            if (!routeOnly) {
                list.add(ValueButton(roleText, SettingsButtonAction.ROLE))
                // Only participants get a start number row.
                if (settings?.role == ProfileRole.PARTICIPANT) {
                    list.add(ValueButton(settings.startNumber ?: "", SettingsButtonAction.START_NUMBER))
                }
            }
        }
        list.add(EmptyItem.instance)
        list.add(ButtonItem(null, SettingsButtonAction.DELETE_PROFILE))
        // Nothing is submitted while the fragment has no adapter.
        fragment.adapter?.submitList(list)
    }

    private fun showCountry(value: Any?) {
        if (value == null) return
        // A profile without nationality leaves the shown country unchanged.
        val countryCode = (value as Profile).nationality ?: return
        val fragment = target as SettingsEditProfileCountryFragment
        fragment.binding.country.text = Countries.findCountry(countryCode).countryName
    }

    private fun showDateOfBirth(value: Any?) {
        if (value != null) {
            val profile = value as Profile
            val fragment = target as SettingsEditProfileDateOfBirthFragment
            val viewModel = fragment.viewModel
            // Pushes the date into the view model's own observable, so a null date clears it
            // there.
            viewModel.birthDate.value = profile.dateOfBirth
        }
    }

    private fun showEmail(value: Any?) {
        if (value == null) return
        val data = value as Profile
        val fragment = target as SettingsEditProfileEmailFragment
        // Shows the profile's email, or clears the field when the email is null.
        fragment.binding.email.text = data.email
    }

    private fun showGender(value: Any?) {
        if (value == null) return
        // Without a gender, the field keeps its previous text.
        val gender = (value as Profile).gender ?: return
        val fragment = target as SettingsEditProfileGenderFragment
        fragment.binding.gender.setText(gender.translatedName)
    }

    /**
     * Copies first and last name into their fields.
     */
    private fun showName(value: Any?) {
        val fragment = target as SettingsEditProfileNameFragment
        if (value == null) return
        val profile = value as Profile
        fragment.binding.firstName.text = profile.firstName
        fragment.binding.lastName.text = profile.lastName
    }

    /**
     * Shows finish and start times, the profile and compare buttons, rankings, and a disclaimer
     * chosen by start type.
     */
    private fun showParticipantDetail(value: Any?) {
        if (value == null) return
        val data = value as Participant
        val fragment = target as ParticipantDetailAfterFragment
        fragment.binding.finishTime.text = data.formattedTime
        val profileButton = fragment.binding.profileButton
        // The profile button is hidden only under the SelfieJuichmomentOverlay with the profile
        // feature disabled. Every other overlay shows it.
        val showProfile = when (ThemeColors.getDynamicOverlayData()) {
            is SelfieJuichmomentOverlay -> Feature.PROFILE.isEnabled()
            else -> true
        }
        profileButton.isVisible = showProfile
        fragment.binding.profileButton.setOnClickListener(ParticipantClickListener(fragment, data, 0))
        val button = fragment.binding.compareButton
        // Linked participants are offered comparison with others, and everyone else comparison
        // with me.
        button.setText(if (data.isLinkedParticipant) R.string.participant_detail_compare_with_others else R.string.participant_detail_compare_with_me)
        button.setOnClickListener(SettingsClickListener(6, fragment))
        fragment.binding.startTime.text = fragment.getString(
            R.string.participant_detail_statistics_start_time,
            DateFormatter.formatTime(data.startTime)
        )
        androidx.camera.core.c_2.i(
            fragment.binding.rankings,
            arrayOf(Feature.RANKINGS),
            true,
            FragmentActionLambda(23, fragment, data)
        )
        fragment.binding.disclaimer.setText(
            when (data.race?.startType ?: RaceStartType.GUNTIME) {
                RaceStartType.GUNTIME -> R.string.participant_detail_data_disclaimer_guntime
                RaceStartType.CHIPTIME -> R.string.participant_detail_data_disclaimer_chiptime
            }
        )
    }

    /**
     * Prefills the start number from the profile alone and always passes the profile to the view
     * model, unlike the bottom sheet, which may take a number from its arguments.
     */
    private fun showEditStartNumber(value: Any?) {
        val fragment = target as SettingsEditProfileStartNumberFragment
        if (value == null) return
        val profile = value as Profile
        val startNumber = profile.eventSettings?.startNumber ?: ""
        (fragment.binding.startNumberInput.editText as AppCompatEditText).setText(startNumber)
        (fragment.binding.startNumberInput.editText as AppCompatEditText).text?.let { editable ->
            Selection.setSelection(
                editable,
                editable.length
            )
        }
        fragment.viewModel.onProfileLoaded(profile)
    }

    /**
     * Shows the avatar, or the initials when there is no avatar URL, and the name.
     */
    private fun showPinCode(value: Any?) {
        val fragment = target as SettingsPinCodeFragment
        if (value == null) return
        val profile = value as Profile
        val imageUrl = profile.avatarUrl
        if (imageUrl != null) {
            val avatar = fragment.binding.avatar
            val loader = ImageLoaders.get(avatar.context)
            val request = ImageRequestBuilder(avatar.context)
            request.data = imageUrl
            ImageLoading.loadInto(request, avatar, loader)
        }
        fragment.binding.initials.text = profile.initials
        fragment.binding.initials.isVisible = imageUrl == null
        fragment.binding.name.text = profile.fullName
    }

    /**
     * Shows a shortcut's name, optional HTML description and action button, then reveals the
     * content.
     */
    private fun showShortcutDetail(value: Any?) {
        val fragment = target as ShortcutDetailBottomSheetFragment
        if (value == null) return
        val data = value as Shortcut
        val buttonText = data.btnText
        fragment.binding.title.text = data.name
        // A null description leaves the content view as it was.
        data.description?.let { html ->
            com.bumptech.glide.e_2.r(fragment.binding.content, html)
        }
        // The button needs both text and a URL to show.
        fragment.binding.actionButton.isVisible = buttonText != null && data.btnUrl != null
        fragment.binding.actionButton.text = buttonText
        fragment.binding.loading.isVisible = false
        fragment.binding.container.isVisible = true
    }

    /**
     * Passes the cached shortcut items straight to the list adapter.
     */
    private fun showShortcutList(value: Any?) {
        if (value == null) return
        val data = value as ListShortcutsCache
        val adapter = (target as ShortcutListFragment).adapter
        adapter.submitList(data.items)
    }

    /**
     * Shows the avatar of the participant's profile when there is one, else initials, plus the
     * name.
     */
    private fun showFollowPinCode(value: Any?) {
        val fragment = target as FollowPinCodeFragment
        if (value == null) return
        val data = value as Participant
        val profile = data.profile
        if (profile != null) {
            val avatarUrl = profile.avatarUrl
            if (avatarUrl != null) {
                val avatar = fragment.binding.avatar
                val loader = ImageLoaders.get(avatar.context)
                val request = ImageRequestBuilder(avatar.context)
                request.data = avatarUrl
                ImageLoading.loadInto(request, avatar, loader)
            }
        }
        fragment.binding.initials.text = data.initials()
        // Initials show when the participant has no profile or the profile has no avatar URL.
        fragment.binding.initials.isVisible = profile?.avatarUrl == null
        fragment.binding.name.text = data.fullName
    }
}
