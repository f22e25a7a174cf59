/*
 * Shows one mixed list of timeline items in a RecyclerView: header enum values, marker strings,
 * lists of shortcuts or sponsors, and ListUpdate subclasses. getItemViewType turns each item into
 * an integer view type, and onCreateViewHolder turns that type into a holder. Some holders are
 * built from a layout after checking that each required child view exists, some come from
 * factories, and some wrap a ComposeView. onBindViewHolder then picks its branch by the holder's
 * class and casts the item to match, so creation and binding must stay paired. Horizontal list
 * rows share savedStates: onViewRecycled stores a row's layout manager state under its position,
 * and the next bind of that position restores it.
 */
package app.timeline

import actions.ItemActionDispatcher
import android.os.Parcelable
import android.support.v4.media.session.b_2
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.core.setupFeatureView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.Action
import callback.Callback
import collections.CollectionUtils
import collections.EmptyItemList
import com.bumptech.glide.d_2
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.CompactItemBinding
import app.databinding.FollowItemBinding
import app.databinding.HorizontalSportsListBinding
import app.databinding.LoaderItemBinding
import app.databinding.PlaybackControlsBinding
import app.databinding.TwoTextBinding
import app.home.CompactItemViewHolder
import app.home.ComposeSection
import app.home.ComposeSectionTwo
import app.home.ComposeViewHolder
import app.home.EventButtonViewHolder
import app.home.FeatureButtonViewHolder
import app.home.FeaturedViewHolder
import app.home.ImageViewHolder
import app.home.LayoutManagerProvider
import app.home.LayoutManagerViewHolder
import app.home.NewsletterContent
import app.home.NewsletterItem
import app.home.NewsletterViewHolder
import app.home.SaveCroppedImageCoroutine
import app.home.ProgressImageViewHolder
import app.home.RatioRecyclerHolder
import app.home.SimpleImageViewHolder
import app.home.TextViewHolder
import app.compare.CallbackDispatcher
import app.functions.ActionPresenter
import app.display.ItemListProvider
import app.display.Section
import app.display.SponsorList
import loading.ImageLoaderConfig
import theme.ThemeColors
import util.DateFormatter
import composition.TrackedComposable
import androidx.constraintlayout.widget.ConstraintSet as LayoutConstraints
import featuredholder.FeaturedHolderFactory
import imageloader.ImageLoaderFactory
import imagerequest.ImageRequestBuilder
import imagetarget.ImageTargets
import ratioholder.RatioHolderFactory
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import recycler.ListAdapterBase
import sponsorholder.SponsorHolderFactory
import state.StateFactory
import app.ui.content2.ContainerViewHolder as ResettableViewHolder
import views.ViewLookup
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature

/**
 * The constructor callbacks are not called here directly. They are wrapped in the lambdas handed
 * to the Compose holders and header holder that this adapter creates. DIFF_CALLBACK from the
 * companion is given to the base list adapter, which uses it to compare old and new lists.
 */
class TimelineAdapter(
    @JvmField val onProfileClick: Callback,
    @JvmField val onFollowClick: Callback,
    onSelfieClick: TimelineAction?,
    onRefreshClick: TimelineAction?,
    @JvmField val onUpdateClick: Callback,
    @JvmField val onNewsletterClick: Action,
    @JvmField val onLiveTrackingClick: Action,
    @JvmField val onSponsorsClick: Action,
) : ListAdapterBase<Any, BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * Stored as the nullable Action type, so the caller may leave out the selfie action by passing
     * null.
     */
    @JvmField
    val onSelfieClick: Action? = onSelfieClick

    /**
     * Read only in onBindViewHolder, through a safe call. When it is null, binding an
     * ImageLoaderConfig holder does nothing.
     */
    @JvmField
    val onRefreshClick: Action? = onRefreshClick

    /**
     * Starts false. It is read only when a -8 header holder is created, and its current value is
     * copied into the new ComposeCheckHolder. Holders created earlier keep the value they were
     * given.
     */
    @JvmField
    val headerExpanded = StateFactory.stateOf(false)

    /**
     * Starts false. It is read on every bind of the UPDATES header, and its Boolean value becomes
     * that row's checked flag. A rebind is therefore needed before a change shows up.
     */
    @JvmField
    val updatesVisible = StateFactory.stateOf(false)

    // Scroll states of the horizontal lists, keyed by adapter position
    @JvmField
    val savedStates = SparseArray<Parcelable?>()

    /**
     * Maps items to view types in this order. UpdateHeaderType gives -8 for UPDATES and -1 for any
     * other value. A String gives -4 for "updates_empty" and -5 for anything else. A List gives -2
     * when its first element is a ListShortcut, otherwise -3. Each ListUpdate subclass gets a
     * fixed code, and everything else gets 0. Example: Sponsors holding 3 sponsors gets the ratio
     * list type -1836117863, while Sponsors holding 1 gets -6, the single sponsor row. The types
     * -5, -3 and 0 have no branch of their own in onCreateViewHolder and reach its final fallback.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is UpdateHeaderType -> when (item) {
                // Only the UPDATES header is drawn with Compose, through ComposeCheckHolder. Every
                // other header value shares the two text layout.
                UpdateHeaderType.UPDATES -> -8
                else -> -1
            }

            is String -> when (item) {
                "updates_empty" -> -4
                else -> -5
            }

            is List<*> -> when (CollectionUtils.firstOrNull(item)) {
                is ListShortcut -> -2
                else -> -3
            }

            is ListUpdate -> when (item) {
                is ListUpdate.Featured -> -290659282
                is ListUpdate.General -> -80148248
                is ListUpdate.ParticipantStarted -> -1451494539
                is ListUpdate.ParticipantFinished -> 257846270
                is ListUpdate.Sponsors -> if (item.sponsors.size > 1) -1836117863 else -6
                is ListUpdate.Partners -> if (item.sponsors.size > 1) 1189002411 else -7
                is ListUpdate.Selfie -> -906020504
                is ListUpdate.Newsletter -> 1102578873
                is Section -> 1400103400
                is SponsorList -> 424299254
                else -> 0
            }

            else -> 0
        }
    }

    /**
     * Branches are tested in the order written and the first holder class that matches wins. Each
     * branch casts the item to the type that the holder's view type came from. If getItemViewType
     * and onCreateViewHolder drift apart, these casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TextViewHolder) {
            val header = item as UpdateHeaderType

            val binding = holder.binding
            // The header always shows its title resource, and the second label is set on every
            // bind, so a reused holder never keeps an old title.
            binding.secondLabel.setText(header.titleRes)

            val firstLabel = binding.firstLabel
            // The action label is visible only when the header has directions. Its text is cleared
            // to an empty string when there is no action text, so a recycled label does not show
            // the previous header's action.
            firstLabel.visibility = if (header.directions != null) View.VISIBLE else View.GONE
            firstLabel.text = if (header.actionTextRes != null) binding.root.context.getString(header.actionTextRes!!) else ""

        } else if (holder is ComposeCheckHolder) {
            val header = item as UpdateHeaderType

            val checked = updatesVisible.value as Boolean
            // Passes the header and a snapshot of updatesVisible into the composable. Calling
            // setContent again on rebind replaces the composition that was there before.
            holder.composeView.setContent(TrackedComposable(745356065, ComposeContentLambda(0, holder, header, checked), true))

        } else if (holder is LayoutManagerViewHolder) {
            val list = item as List<*>
            val parcelable = savedStates.get(position)
            // The saved scroll state is restored before the new list is submitted, so the
            // horizontal list reopens where the user left it.
            if (parcelable != null) {
                holder.layoutManager.onRestoreInstanceState(parcelable)
            }
            // The unchecked cast holds because the -2 view type is given only to lists whose first
            // element is a ListShortcut.
            holder.adapter.submitList(list as List<ListShortcut>)

        } else if (holder is RatioRecyclerHolder) {
            // An item that does not provide items is bound as an empty list rather than failing.
            val list = if (item is ItemListProvider) item.getItems() else EmptyItemList.INSTANCE
            val parcelable = savedStates.get(position)
            val layoutManager = holder.ratioLayoutManager
            if (parcelable != null) {
                layoutManager.onRestoreInstanceState(parcelable)
            }
            val spacing = holder.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
            // Example: 4 sponsors with a spacing of 8 px give 3 gaps, so totalSpacing is 24. With
            // 0 or 1 items, max(0, size - 1) keeps the total at 0 instead of going negative.
            val size = list.size
            // Total gap space between the items
            layoutManager.totalSpacing = Math.max(0, size - 1) * spacing
            holder.adapter.submitList(list as List<Sponsor>)

        } else if (holder is CompactItemViewHolder) {
            // Only the first item is shown in this compact row. It is cast to Sponsor, so the list
            // must contain sponsors.
            val sponsor = CollectionUtils.first((item as ItemListProvider).getItems()) as Sponsor

            val binding = holder.binding
            b_2.b0(holder, CallbackDispatcher(5, holder, sponsor))
            val image = binding.image
            val text = binding.text
            val imageUrl = sponsor.imageUrl
            // The image is loaded by building a request for the view's context with the URL as its
            // data, then enqueuing it into the ImageView with the context's loader. The same steps
            // load every image in this adapter.
            val imageLoader = ImageLoaderFactory.get(image.context)
            val request = ImageRequestBuilder(image.context)
            request.data = imageUrl
            ImageTargets.enqueueInto(request, image, imageLoader)
            text.text = sponsor.category
            // The holder's highlighted flag shows or hides the category text and the divider
            // together.
            val highlighted = holder.highlighted
            text.visibility = if (highlighted) View.VISIBLE else View.GONE
            binding.divider.visibility = if (highlighted) View.VISIBLE else View.GONE

        } else if (holder is FeaturedViewHolder) {
            // All Featured binding is delegated to the holder.
            holder.bindFeatured(item as ListUpdate.Featured)

        } else if (holder is FeatureButtonViewHolder) {
            val started = item as ListUpdate.ParticipantStarted
            // The holder is reset before any view is filled, so none of the values set below are
            // undone by the reset.
            holder.clear()

            val participant = started.participant
            val profile = participant.profile

            // Views
            val binding = holder.binding
            // Each binding field is cast to the concrete view placed at that position when this
            // row's binding was built in onCreateViewHolder. Changing the layout or the order of
            // the constructor arguments breaks these casts at runtime.
            val followButton = binding.fastButton as EventProfileStateButton
            val initials = binding.counter

            // The follow button takes the whole participant and shows that participant's follow
            // state.
            followButton.setProfileState(participant)
            (binding.seekbarMin as TextView).text = started.title

            // Load avatar
            if (profile != null) {
                // An avatar is requested only when both the profile and its URL are non-null.
                // Otherwise the image view is left as the reset left it.
                val avatarUrl = profile.avatarUrl
                if (avatarUrl != null) {
                    val avatar = binding.playPauseButton as ImageView
                    val imageLoader = ImageLoaderFactory.get(avatar.context)
                    val request = ImageRequestBuilder(avatar.context)
                    request.data = avatarUrl
                    ImageTargets.enqueueInto(request, avatar, imageLoader)
                }
            }
            val liveTrackingButton = binding.seekbar as AppCompatButton
            initials.text = participant.getInitials()
            // Initials act as the avatar placeholder. They are visible whenever there is no
            // profile or no avatar URL, so a null profile also shows them.
            initials.visibility = if (profile?.avatarUrl == null) View.VISIBLE else View.GONE

            // Progress
            val stats = Participant.computeProgress(participant)
            (binding.slowButton as DonutProgress).setProgress((stats.progressFraction * 100).toInt())

            // Status - color
            liveTrackingButton.setTextColor(b_2.d0(ThemeColors.primaryColor()))
            // Both the text color and the background tint come from the theme's primary color, so
            // the button follows the event theme rather than the layout XML.
            liveTrackingButton.backgroundTintList = b_2.d0(ThemeColors.primaryColor())

            // Start time
            (binding.seekbarMax as TextView).text = DateFormatter.formatRelative(started.publishedFrom, binding.root.context)

        } else if (holder is ProgressImageViewHolder) {
            // Binding mirrors the participant started branch, but without a live tracking button.
            // It adds distance and finish time instead.
            val finished = item as ListUpdate.ParticipantFinished
            holder.clear()

            val participant = finished.participant

            // Views
            val binding = holder.binding
            val followButton = binding.followButton
            val root = binding.root
            val placeholderInitials = binding.position

            // The follow button is set up as a LIVE_TRACKING feature view. Its action runs an
            // ItemActionDispatcher built with this finished update, so each click uses the item
            // bound at that moment.
            setupFeatureView(followButton, arrayOf(Feature.LIVE_TRACKING), true) { ItemActionDispatcher(10, finished).invoke(followButton) }
            val initials = participant.getInitials()
            val profile = participant.profile
            placeholderInitials.text = initials
            binding.time.text = finished.title

            // Load avatar
            if (profile != null) {
                val avatarUrl = profile.avatarUrl
                if (avatarUrl != null) {
                    val avatar = binding.image
                    val imageLoader = ImageLoaderFactory.get(avatar.context)
                    val request = ImageRequestBuilder(avatar.context)
                    request.data = avatarUrl
                    ImageTargets.enqueueInto(request, avatar, imageLoader)
                }
            }
            // Same rule as the started row: initials show whenever no avatar URL is available.
            placeholderInitials.visibility = if (profile?.avatarUrl == null) View.VISIBLE else View.GONE

            // Progress and distance
            val stats = Participant.computeProgress(participant)
            // The fraction is scaled to a whole percentage and truncated. For example, 0.456
            // becomes 45.6, which is set as 45.
            binding.progress.setProgress((stats.progressFraction * 100).toInt())
            // The distance text comes from the computed stats, with null passed as the second
            // argument.
            binding.initials.text = stats.formatDistance(root.context, null)
            binding.name.text = participant.getFormattedTime()

            // Finish time
            binding.status.text = DateFormatter.formatRelative(finished.publishedFrom, root.context)

        } else if (holder is ImageViewHolder) {
            // The card's shape depends on whether the update has an image. Both branches set the
            // ratio, image visibility and card height, because a reused holder may still have the
            // other shape from its last item.
            val general = item as ListUpdate.General
            holder.clear()

            val binding = holder.binding
            val constraints = LayoutConstraints()
            val content = binding.slowButton as ConstraintLayout
            val card: View = binding.fastButton as CardView
            val image = binding.seekbar as ImageView
            // The constraints are cloned from the current content layout, so only the card's ratio
            // changes and every other constraint stays as it is.
            constraints.clone(content)
            val imageUrl = general.imageUrl
            if (imageUrl != null) {
                // Square card with the image shown
                constraints.getConstraint(R.id.card).layout.dimensionRatio = "1:1"
                // The ratio only takes effect because the card's height is set to 0 (match
                // constraints) a few lines below. Requesting layout makes the new ratio apply on
                // the next pass.
                constraints.applyTo(content)
                content.setConstraintSet(null)
                content.requestLayout()
                image.visibility = View.VISIBLE
                // Height 0 lets the 1:1 ratio decide the card's height from its width.
                card.layoutParams.height = 0
                val imageLoader = ImageLoaderFactory.get(image.context)
                val request = ImageRequestBuilder(image.context)
                request.data = imageUrl
                ImageTargets.enqueueInto(request, image, imageLoader)
            } else {
                // A ratio of "0" clears the square shape, and WRAP_CONTENT lets the card size
                // itself to the text when there is no image.
                constraints.getConstraint(R.id.card).layout.dimensionRatio = "0"
                constraints.applyTo(content)
                content.setConstraintSet(null)
                content.requestLayout()
                image.visibility = View.GONE
                card.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The sponsored tag is shown only for sponsored updates.
            binding.counter.visibility = if (general.sponsored) View.VISIBLE else View.GONE
            (binding.playPauseButton as TextView).text = general.title
            (binding.seekbarMax as TextView).text = general.subtitle
            (binding.seekbarMin as TextView).text = DateFormatter.formatRelative(general.publishedFrom, binding.root.context)

        } else if (holder is SimpleImageViewHolder) {
            val selfie = item as ListUpdate.Selfie
            holder.clear()

            // Image
            val binding = holder.binding
            val icon = binding.iconImage
            val imageLoader = ImageLoaderFactory.get(icon.context)
            val request = ImageRequestBuilder(icon.context)
            // The selfie's image URL is always loaded; this branch does not check it for null
            // first.
            request.data = selfie.imageUrl
            ImageTargets.enqueueInto(request, icon, imageLoader)

            // Published time
            val root = binding.root
            binding.titleText.text = DateFormatter.formatRelative(selfie.publishedFrom, root.context)

            // Only editable selfies get the holder's listener. Non-editable ones have both their
            // listener and their clickability removed, so a holder reused from an editable selfie
            // cannot still be tapped.
            if (selfie.editable) {
                b_2.b0(holder, holder.listener)
            } else {
                root.setOnClickListener(null)
                root.isClickable = false
            }

        } else if (holder is NewsletterViewHolder) {
            val newsletter = item as ListUpdate.Newsletter

            // The newsletter row is drawn entirely by Compose, from the update and its holder.
            holder.composeView.setContent(TrackedComposable(-253241093, NewsletterItem(newsletter, holder), true))

        } else if (holder is ComposeViewHolder) {
            // This holder ignores the item at its position; its Compose content is built from the
            // holder alone.
            holder.composeView.setContent(TrackedComposable(-317788326, ComposeSectionTwo(holder, 1), true))

        } else if (holder is SaveCroppedImageCoroutine) {
            // This holder also ignores the item and builds its Compose content from the holder
            // alone.
            holder.composeView.setContent(TrackedComposable(-2019263934, ComposeSection(holder, 1), true))

        } else if (holder is ImageLoaderConfig) {
            // Binding this row calls the refresh action, when one was given, and reads nothing
            // from the item. The call happens each time the row is bound.
            val refresh = onRefreshClick
            refresh?.invoke()
        }
    }

    /**
     * Each supported type builds its holder in one of three ways. Some look up every required
     * child by id, with missingId tracking the last id checked, so the NullPointerException names
     * the first view that is absent. Example: if the header has its action view but no text view,
     * the message names SubscaleR.id.text. Other types hand off to a factory, and the rest wrap a
     * new ComposeView.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == -1) {
            val callback = TimelineCallback(this, 0)
            val view = v1_2.j(group, R.layout.item_header, group, false)
            var missingId = R.id.action
            val action = ViewLookup.findChild(R.id.action, view) as TextView?
            if (action != null) {
                missingId = SubscaleR.id.text
                val text = ViewLookup.findChild(SubscaleR.id.text, view) as TextView?
                if (text != null) {
                    val layout = view as LinearLayout
                    // The holder gets the action and text views together with a TimelineCallback
                    // built on this adapter.
                    return TextViewHolder(TwoTextBinding(layout, action, text, 0), callback)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        if (viewType == -8) {
            val view = ComposeView(group.context)
            // The current expanded value is copied into the holder when it is created. Clicks are
            // forwarded to onUpdateClick with the argument the holder supplies.
            val expanded = headerExpanded.value as Boolean
            return ComposeCheckHolder(view, { onUpdateClick(it) }, expanded)
        }

        if (viewType == -2) {
            val callback = TimelineCallback(this, 7)
            val view = v1_2.j(group, R.layout.item_horizontal_info_list, group, false)
            // The returned root view is itself the RecyclerView, so it fills both the root slot
            // and the list slot of the binding.
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val recyclerView = view as RecyclerView
            return LayoutManagerViewHolder(HorizontalSportsListBinding(recyclerView, recyclerView, 0), callback)
        }

        // The icon, message and title views must exist for the row to be built, but only the
        // button is kept in the binding.
        if (viewType == -4) {
            val presenter = ActionPresenter(1, this)
            val view = v1_2.j(group, R.layout.item_updates_empty, group, false)
            var missingId = R.id.button
            val button = ViewLookup.findChild(R.id.button, view) as EventButton?
            if (button != null) {
                missingId = SubscaleR.id.icon
                if (ViewLookup.findChild(SubscaleR.id.icon, view) as ImageView? != null) {
                    missingId = SubscaleR.id.message
                    if (ViewLookup.findChild(SubscaleR.id.message, view) as TextView? != null) {
                        missingId = SubscaleR.id.title
                        if (ViewLookup.findChild(SubscaleR.id.title, view) as TextView? != null) {
                            val layout = view as FrameLayout
                            return EventButtonViewHolder(LoaderItemBinding(4, layout, button), presenter)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // The single sponsor row for Sponsors and the one for Partners share a factory. Only the
        // Boolean flag and the callback index tell them apart.
        if (viewType == -6) {
            return SponsorHolderFactory.create(group, true, TimelineCallback(this, 8))
        }

        if (viewType == -7) {
            return SponsorHolderFactory.create(group, false, TimelineCallback(this, 9))
        }

        // Featured rows come from their factory, with a TimelineCallback built on this adapter.
        if (viewType == -290659282) {
            return FeaturedHolderFactory.create(group, TimelineCallback(this, 10))
        }

        // This holder receives two callbacks built on the adapter with different indices. The
        // second is handed over separately from the holder's main callback.
        if (viewType == -1451494539) {
            val callback = TimelineCallback(this, 11)
            val liveTrackingCallback = TimelineCallback(this, 1)
            val view = v1_2.j(group, R.layout.item_update_participant_started, group, false)
            var missingId = R.id.card
            // The card and image container are only checked for presence. The eight views that are
            // kept form the binding that the started branch of onBindViewHolder casts back out.
            if (ViewLookup.findChild(R.id.card, view) as CardView? != null) {
                missingId = R.id.followButton
                val followButton = ViewLookup.findChild(R.id.followButton, view) as EventProfileStateButton?
                if (followButton != null) {
                    missingId = SubscaleR.id.image
                    val image = ViewLookup.findChild(SubscaleR.id.image, view) as ImageView?
                    if (image != null) {
                        missingId = R.id.imageContainer
                        if (ViewLookup.findChild(R.id.imageContainer, view) as CardView? != null) {
                            missingId = R.id.initials
                            val initials = ViewLookup.findChild(R.id.initials, view) as TextView?
                            if (initials != null) {
                                missingId = R.id.liveTrackingButton
                                val liveTrackingButton = ViewLookup.findChild(R.id.liveTrackingButton, view) as AppCompatButton?
                                if (liveTrackingButton != null) {
                                    missingId = R.id.participantProgress
                                    val progress = ViewLookup.findChild(R.id.participantProgress, view) as DonutProgress?
                                    if (progress != null) {
                                        missingId = SubscaleR.id.time
                                        val time = ViewLookup.findChild(SubscaleR.id.time, view) as TextView?
                                        if (time != null) {
                                            missingId = SubscaleR.id.title
                                            val title = ViewLookup.findChild(SubscaleR.id.title, view) as TextView?
                                            if (title != null) {
                                                val layout = view as ConstraintLayout
                                                val binding = PlaybackControlsBinding(
                                                    layout, followButton, image, initials,
                                                    liveTrackingButton, progress, time, title
                                                )
                                                return FeatureButtonViewHolder(binding, callback, liveTrackingCallback)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        if (viewType == 257846270) {
            val callback = TimelineCallback(this, 2)
            val view = v1_2.j(group, R.layout.item_update_participant_finished, group, false)
            var missingId = R.id.card
            // The distance barrier and the two description labels must exist but are not stored.
            // The ten views that are kept, in this order, form the FollowItemBinding used when
            // binding a finished participant.
            if (ViewLookup.findChild(R.id.card, view) as CardView? != null) {
                missingId = R.id.distance
                val distance = ViewLookup.findChild(R.id.distance, view) as TextView?
                if (distance != null) {
                    missingId = R.id.distanceBarrier
                    if (ViewLookup.findChild(R.id.distanceBarrier, view) as Barrier? != null) {
                        missingId = R.id.distanceDescription
                        if (ViewLookup.findChild(R.id.distanceDescription, view) as TextView? != null) {
                            missingId = R.id.divider
                            val divider = ViewLookup.findChild(R.id.divider, view)
                            if (divider != null) {
                                missingId = R.id.duration
                                val duration = ViewLookup.findChild(R.id.duration, view) as TextView?
                                if (duration != null) {
                                    missingId = R.id.durationDescription
                                    if (ViewLookup.findChild(R.id.durationDescription, view) as TextView? != null) {
                                        missingId = R.id.followButton
                                        val followButton = ViewLookup.findChild(R.id.followButton, view) as EventProfileStateButton?
                                        if (followButton != null) {
                                            missingId = SubscaleR.id.image
                                            val image = ViewLookup.findChild(SubscaleR.id.image, view) as ImageView?
                                            if (image != null) {
                                                missingId = R.id.imageContainer
                                                if (ViewLookup.findChild(R.id.imageContainer, view) as CardView? != null) {
                                                    missingId = R.id.initials
                                                    val initials = ViewLookup.findChild(R.id.initials, view) as TextView?
                                                    if (initials != null) {
                                                        missingId = R.id.participantProgress
                                                        val progress = ViewLookup.findChild(R.id.participantProgress, view) as DonutProgress?
                                                        if (progress != null) {
                                                            missingId = SubscaleR.id.time
                                                            val time = ViewLookup.findChild(SubscaleR.id.time, view) as TextView?
                                                            if (time != null) {
                                                                missingId = SubscaleR.id.title
                                                                val title = ViewLookup.findChild(SubscaleR.id.title, view) as TextView?
                                                                if (title != null) {
                                                                    val layout = view as ConstraintLayout
                                                                    val binding = FollowItemBinding(
                                                                        layout, distance, divider, duration,
                                                                        followButton, image, initials, progress,
                                                                        time, title
                                                                    )
                                                                    return ProgressImageViewHolder(binding, callback)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        if (viewType == -80148248) {
            val callback = TimelineCallback(this, 3)
            val view = v1_2.j(group, R.layout.item_update_general, group, false)
            var missingId = R.id.card
            // The content and contentBackground views must exist but are not stored. The root
            // layout fills two slots in the binding.
            val card = ViewLookup.findChild(R.id.card, view) as CardView?
            if (card != null) {
                missingId = SubscaleR.id.content
                if (ViewLookup.findChild(SubscaleR.id.content, view) as ConstraintLayout? != null) {
                    missingId = R.id.contentBackground
                    if (ViewLookup.findChild(R.id.contentBackground, view) as LinearLayout? != null) {
                        missingId = SubscaleR.id.image
                        val image = ViewLookup.findChild(SubscaleR.id.image, view) as ImageView?
                        if (image != null) {
                            val layout = view as ConstraintLayout
                            missingId = R.id.sponsoredTag
                            val sponsoredTag = ViewLookup.findChild(R.id.sponsoredTag, view) as TextView?
                            if (sponsoredTag != null) {
                                missingId = R.id.subtitle
                                val subtitle = ViewLookup.findChild(R.id.subtitle, view) as TextView?
                                if (subtitle != null) {
                                    missingId = SubscaleR.id.time
                                    val time = ViewLookup.findChild(SubscaleR.id.time, view) as TextView?
                                    if (time != null) {
                                        missingId = SubscaleR.id.title
                                        val title = ViewLookup.findChild(SubscaleR.id.title, view) as TextView?
                                        if (title != null) {
                                            val binding = PlaybackControlsBinding(
                                                layout, card, image, layout,
                                                sponsoredTag, subtitle, time, title
                                            )
                                            return ImageViewHolder(binding, callback)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Ratio lists are used only when there is more than one sponsor or partner. The flag and
        // the callback index tell the two kinds apart.
        if (viewType == -1836117863) {
            return RatioHolderFactory.create(group, true, TimelineCallback(this, 4))
        }

        if (viewType == 1189002411) {
            return RatioHolderFactory.create(group, false, TimelineCallback(this, 5))
        }

        // The selfie row needs only its card, image and time views. The image and time views go
        // into the binding.
        if (viewType == -906020504) {
            val callback = TimelineCallback(this, 6)
            val view = v1_2.j(group, R.layout.item_update_selfie, group, false)
            var missingId = R.id.card
            if (ViewLookup.findChild(R.id.card, view) as CardView? != null) {
                missingId = SubscaleR.id.image
                val image = ViewLookup.findChild(SubscaleR.id.image, view) as ImageView?
                if (image != null) {
                    missingId = SubscaleR.id.time
                    val time = ViewLookup.findChild(SubscaleR.id.time, view) as TextView?
                    if (time != null) {
                        val layout = view as ConstraintLayout
                        return SimpleImageViewHolder(CompactItemBinding(layout, image, time), callback)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        if (viewType == 1102578873) {
            val view = ComposeView(group.context)
            // Newsletter clicks are forwarded to the onNewsletterClick action from the
            // constructor.
            return NewsletterViewHolder(view) { onNewsletterClick() }
        }

        if (viewType == 1400103400) {
            val view = ComposeView(group.context)
            // Clicks are forwarded to onLiveTrackingClick.
            return ComposeViewHolder(view) { onLiveTrackingClick() }
        }

        if (viewType == 424299254) {
            val view = ComposeView(group.context)
            // Clicks are forwarded to onSponsorsClick.
            return SaveCroppedImageCoroutine(view) { onSponsorsClick() }
        }

        // Every type without a branch above ends here, including -3, -5, 0 and any view type that
        // getItemViewType does not produce.
        return d_2.i(group)
    }

    /**
     * Holders that expose a layout manager save their scroll state and return early, so such a
     * holder is never cleared by the reset branch below.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is LayoutManagerProvider) {
            // Keep the horizontal scroll position for when the row is bound again
            val position = (holder as BaseViewHolder).bindingAdapterPosition
            // Saved states are keyed by position, not by item. If items move, the state saved for
            // a position is restored into whatever row is bound there next.
            val state = holder.getLayoutManager().onSaveInstanceState()
            savedStates.put(position, state)
            return
        }
        // Any other holder that supports reset is cleared, so a recycled view does not keep the
        // previous item's content.
        if (holder is ResettableViewHolder) {
            holder.clear()
        }
    }

    /**
     * A single diff callback instance, created once for the class, is passed to every adapter
     * instance through the constructor.
     */
    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(3)
    }
}
