/*
 * Drives a RecyclerView list in which String items become an add-participant row and
 * SelectableItem<Participant> items become participant cards. ListAdapter compares submitted lists
 * through DIFF_CALLBACK. getItemViewType picks the row kind from the item's type.
 * onCreateViewHolder builds the matching holder and throws if the layout lacks a required view,
 * and onBindViewHolder styles only participant cards, colouring them from the current participant
 * or colorMapping and dimming unselected ones. Taps resolve the tapped position to its item; the
 * second constructor wraps a two-argument callback that also reports whether the tapped
 * participant is selected.
 */
package app.replay.ui

import app.databinding.NotificationItemBinding
import app.timeline.ItemDiffCallback
import app.display.FavouriteIconStyle
import app.passing2.ParticipantViewHolder
import app.passing2.SplitHeaderViewHolder
import app.racelist.SelectableItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.material.card.MaterialCardView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import java.util.LinkedHashMap

class ReplayParticipantAdapter(
    private val currentParticipantId: Long,
    private val currentParticipantColor: Int,
    colorMapping: LinkedHashMap<Long, Int>,
    private val onAddClick: () -> Unit,
    private val onItemClick: (Participant) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One callback object is shared by every instance and handed to ListAdapter, which uses it
         * to compare old and new items when a list is submitted.
         */
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }

    /**
     * This read-only view refers to the same LinkedHashMap the caller passed, not a copy, so
     * changes the caller makes to that map show up on later binds.
     */
    private val colorMapping: Map<Long, Int> = colorMapping

    /**
     * Any String item is the add row (type 0) and everything else is type 1; type 1 items are
     * later cast to SelectableItem<Participant> on tap and on bind, so any other kind of item
     * fails there with a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is String) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // Add participant button
            val onClick: (Int) -> Unit = { onAddClick() }
            val view = v1_2.j(parent, R.layout.item_replay_add_participant, parent, false)
            // If the button lookup yields null, creation stops with a NullPointerException naming
            // that resource instead of returning a holder.
            val button = e5.e_2.i(R.id.button, view) as MaterialCardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
                )
            val holder = SplitHeaderViewHolder(view as FrameLayout)
            android.support.v4.media.session.b_2.b0(holder, onClick)
            android.support.v4.media.session.b_2.a0(holder, button, onClick)
            return holder
        }

        // Participant view
        val onClick: (Int) -> Unit = { position ->
            val selectableParticipant = getItem(position) as SelectableItem<Participant>
            onItemClick(selectableParticipant.selectionValue)
        }
        // The participant click handler above looks the item up by position at tap time, so it
        // passes on the selectionValue of whatever item is at that position in the current list.
        val view = v1_2.j(parent, R.layout.item_replay_participant, parent, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = R.id.container
        // missingId is advanced just before each lookup, so when several views are absent the
        // first in this order is reported; with both name and progress missing, for example, the
        // error names R.id.name.
        val container = e5.e_2.i(R.id.container, view) as ConstraintLayout?
        if (container != null) {
            missingId = R.id.followButton
            val followButton = e5.e_2.i(R.id.followButton, view) as EventProfileStateButton?
            if (followButton != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                val image = e5.e_2.i(com.davemorrissey.labs.subscaleview.R.id.image, view) as ImageView?
                if (image != null) {
                    missingId = R.id.imageContainer
                    if ((e5.e_2.i(R.id.imageContainer, view) as CardView?) != null) {
                        missingId = R.id.initials
                        val initials = e5.e_2.i(R.id.initials, view) as TextView?
                        if (initials != null) {
                            missingId = R.id.name
                            val name = e5.e_2.i(R.id.name, view) as TextView?
                            if (name != null) {
                                missingId = R.id.progress
                                val progress = e5.e_2.i(R.id.progress, view) as DonutProgress?
                                if (progress != null) {
                                    // Reached only when all seven lookups succeeded;
                                    // imageContainer is required but not kept, and the root view
                                    // is cast to MaterialCardView.
                                    val binding = NotificationItemBinding(
                                        view as MaterialCardView,
                                        container,
                                        followButton,
                                        image,
                                        initials,
                                        name,
                                        progress,
                                        7
                                    )
                                    // The holder receives currentParticipantId, which
                                    // onBindViewHolder later compares through holder.participantId
                                    // to set the card's outline width.
                                    return ParticipantViewHolder(binding, currentParticipantId, onClick)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, with missingId naming the first absent view.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Add rows carry a SplitHeaderViewHolder and get nothing bound.
        if (holder !is ParticipantViewHolder) return

        val selectableParticipant = item as SelectableItem<Participant>
        val participant = selectableParticipant.selectionValue
        val participantId = participant.id
        // The current participant always gets currentParticipantColor, even if colorMapping also
        // has its id; an id with no entry, say 42 when the map holds only 7 and 9, falls back to
        // Color.BLACK.
        val participantColor = if (participantId == currentParticipantId) {
            currentParticipantColor
        } else {
            colorMapping[participantId] ?: Color.BLACK
        }
        val isSelected = selectableParticipant.isSelected

        val binding = holder.binding
        val card = binding.card as MaterialCardView
        val followButton = binding.followButton as EventProfileStateButton
        val initials = binding.initials as TextView

        card.strokeColor = participantColor
        val profile = participant.userProfile
        // Only a card whose participant id equals holder.participantId gets a stroke width, taken
        // from b_2.x(1); every other card gets 0, so the stroke colour set above is not drawn.
        card.strokeWidth = if (participant.id == holder.participantId) {
            android.support.v4.media.session.b_2.x(1)
        } else {
            0
        }
        // Selected cards get color_on_background_5, and their container below is drawn at full
        // opacity; unselected cards get the result of Y.e_2.s for backgroundColor, with a
        // transparent fallback argument, and a container at 0.5 alpha.
        card.setCardBackgroundColor(
            if (isSelected) {
                ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(card.context, R.color.color_on_background_5))
            } else {
                Y.e_2.s(card.context, R.attr.backgroundColor, ColorStateList.valueOf(Color.TRANSPARENT))
            }
        )

        (binding.container as ConstraintLayout).alpha = if (isSelected) 1.0F else 0.5F
        (binding.progress as DonutProgress).setFinishedStrokeColor(participantColor)

        // A load is started only when the profile has an avatar URL; otherwise the initials are
        // shown instead.
        profile?.avatarUrl?.let { imageUrl ->
            (binding.image as ImageView).load(imageUrl)
        }

        initials.text = participant.initials()
        // Initials are visible exactly when there is no avatar URL, whether because userProfile or
        // its avatarUrl is null.
        initials.isVisible = profile?.avatarUrl == null
        (binding.name as TextView).text = if (participant.isLinkedParticipant) {
            (binding.card as MaterialCardView).context.getString(R.string.timeline_you)
        } else {
            participant.displayName()
        }

        // Each bind resets the follow button to the REPLAY style and colours it with Y.e_2.r's
        // result for colorPrimary, with 0 as its last argument.
        followButton.setProfileState(FavouriteIconStyle.REPLAY)
        followButton.setColor(
            Y.e_2.r(holder.itemView.context, com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, 0)
        )
    }

    /**
     * The list as the replay's other builder makes it (app/functions/ActionPresenter kind 2): for
     * the race of [race] (no participant drawn as the current one), the current colour, the
     * colours by id and the add row's action; a tap is handed on with whether the tapped
     * participant was selected.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") race: androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Race?>,
        currentParticipantColor: Int,
        colorMapping: LinkedHashMap<Long, Int>,
        onAddClick: () -> Unit,
        onItemClick: (Participant, Boolean) -> Unit,
    ) : this(-1L, currentParticipantColor, colorMapping, onAddClick, SelectionClick(onItemClick)) {
        (this.onItemClick as SelectionClick).adapter = this
    }

    /** A tap with the tapped participant's selection state, read from the shown rows. */
    private class SelectionClick(val onItemClick: (Participant, Boolean) -> Unit) : (Participant) -> Unit {
        /**
         * Set by the second constructor once delegation has returned, since the adapter cannot be
         * passed into its own constructor call; while null, orEmpty() gives an empty list and
         * every tap reports false.
         */
        var adapter: ReplayParticipantAdapter? = null

        override fun invoke(participant: Participant) {
            // A tap counts as selected only if some SelectableItem in the shown list has an item
            // equal to the participant and is selected; items of other types are skipped.
            val selected = adapter?.currentList.orEmpty().any { it is SelectableItem<*> && it.item == participant && it.isSelected }
            onItemClick(participant, selected)
        }
    }
}
