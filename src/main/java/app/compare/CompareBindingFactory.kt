/*
 * Binds the compare screen's layout: a function-reference object wraps a bind step that looks up
 * each required child view by id under a root view and builds a FragmentCompareBinding from the
 * results. Lookups run in a fixed order and stop at the first absent view, whose resource name is
 * then reported in a NullPointerException. One id variable carries the last id tried out of the
 * nested chain, so the error names exactly the view that was absent. A single shared instance
 * serves callers that need a View-to-binding function.
 */
package app.compare

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView

import app.databinding.FragmentCompareBinding
import app.views.ViewFinder

import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.card.MaterialCardView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import kotlin.jvm.internal.FunctionReferenceImpl

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * Function reference of arity one whose invoke turns a root View into the compare binding; the
 * constructor only forwards arity, owner class, name, JVM signature and flags to
 * FunctionReferenceImpl.
 */
class CompareBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    companion object {
        /**
         * Shared binder for FragmentCompareBinding.bind taking a View; the name, signature string
         * and flags 0 are metadata kept by the reference base class, and invoke below does not
         * read them.
         */
        @JvmField
        val BINDER: CompareBindingFactory = CompareBindingFactory(
            1,
            FragmentCompareBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentCompareBinding;",
            0
        )
    }

    /**
     * Looks up each view in order with ViewFinder and descends only while every result is
     * non-null; reaching the innermost branch returns the binding, and any null falls through to
     * the error at the end. Casts use nullable types, so a found view of the wrong class throws
     * ClassCastException instead of the missing-view error.
     */
    override fun invoke(view: View): FragmentCompareBinding {
        // Holds the id of the lookup being tried and is set before each find, so on failure it
        // still names the absent view. Example: if close is found but compareDisclaimer is not, id
        // stays R.id.compareDisclaimer and that name goes into the exception.
        var id: Int
        id = R.id.close
        val close = ViewFinder.find(id, view) as EventActionButton?
        if (close != null) {
            id = R.id.compareDisclaimer
            // The compare sections are looked up as ComposeView hosts, and each must exist for
            // binding to succeed.
            val compareDisclaimer = ViewFinder.find(id, view) as ComposeView?
            if (compareDisclaimer != null) {
                id = R.id.compareToCategory
                val compareToCategory = ViewFinder.find(id, view) as ComposeView?
                if (compareToCategory != null) {
                    id = R.id.compareToEvent
                    val compareToEvent = ViewFinder.find(id, view) as ComposeView?
                    if (compareToEvent != null) {
                        id = R.id.compareToMySetGoal
                        val compareToMySetGoal = ViewFinder.find(id, view) as ComposeView?
                        if (compareToMySetGoal != null) {
                            id = R.id.compareToTracx
                            val compareToTracx = ViewFinder.find(id, view) as ComposeView?
                            if (compareToTracx != null) {
                                id = R.id.compareWithFavourites
                                val compareWithFavourites = ViewFinder.find(id, view) as ComposeView?
                                if (compareWithFavourites != null) {
                                    id = R.id.followButton
                                    val followButton = ViewFinder.find(id, view) as EventProfileStateButton?
                                    if (followButton != null) {
                                        // This lookup takes the image id from the subsampling
                                        // image view library's R class instead of the app's own R.
                                        id = com.davemorrissey.labs.subscaleview.R.id.image
                                        val image = ViewFinder.find(id, view) as ImageView?
                                        if (image != null) {
                                            id = R.id.imageContainer
                                            val imageContainer = ViewFinder.find(id, view) as CardView?
                                            if (imageContainer != null) {
                                                id = R.id.initials
                                                val initials = ViewFinder.find(id, view) as TextView?
                                                if (initials != null) {
                                                    id = R.id.map
                                                    // The map container must be found, since the compare
                                                    // dispatcher's kind 0 later passes binding.map to
                                                    // route drawing.
                                                    val map = ViewFinder.find(id, view) as FragmentContainerView?
                                                    if (map != null) {
                                                        id = R.id.progress
                                                        val progress = ViewFinder.find(id, view) as DonutProgress?
                                                        if (progress != null) {
                                                            id = R.id.raceReplayArrow
                                                            val raceReplayArrow = ViewFinder.find(id, view) as ImageView?
                                                            if (raceReplayArrow != null) {
                                                                id = R.id.raceReplayCard
                                                                // The race replay card is the view whose visibility
                                                                // the race callback toggles, so its absence stops
                                                                // binding here.
                                                                val raceReplayCard = ViewFinder.find(id, view) as MaterialCardView?
                                                                if (raceReplayCard != null) {
                                                                    id = R.id.raceReplayClickTarget
                                                                    val raceReplayClickTarget = ViewFinder.find(id, view) as FrameLayout?
                                                                    if (raceReplayClickTarget != null) {
                                                                        id = R.id.raceReplayHeader
                                                                        val raceReplayHeader = ViewFinder.find(id, view) as TextView?
                                                                        if (raceReplayHeader != null) {
                                                                            id = R.id.selectedParticipantCard
                                                                            val selectedParticipantCard = ViewFinder.find(id, view) as MaterialCardView?
                                                                            if (selectedParticipantCard != null) {
                                                                                id = R.id.selectedParticipantHeader
                                                                                // The selected-participant header, name and time are
                                                                                // looked up in that order; the binding keeps name
                                                                                // and time.
                                                                                val selectedParticipantHeader = ViewFinder.find(id, view) as TextView?
                                                                                if (selectedParticipantHeader != null) {
                                                                                    id = R.id.selectedParticipantName
                                                                                    val selectedParticipantName = ViewFinder.find(id, view) as TextView?
                                                                                    if (selectedParticipantName != null) {
                                                                                        id = R.id.selectedParticipantTime
                                                                                        val selectedParticipantTime = ViewFinder.find(id, view) as TextView?
                                                                                        if (selectedParticipantTime != null) {
                                                                                            id = R.id.subscribeTracxPlusBottomSheet
                                                                                            val subscribeTracxPlusBottomSheet = ViewFinder.find(id, view) as ComposeView?
                                                                                            if (subscribeTracxPlusBottomSheet != null) {
                                                                                                id = R.id.toolbar
                                                                                                // The toolbar is the last view kept in the binding;
                                                                                                // the lookup after it is the final presence check
                                                                                                // before the binding is built.
                                                                                                val toolbar = ViewFinder.find(id, view) as LinearLayout?
                                                                                                if (toolbar != null) {
                                                                                                    id = R.id.tryTracxPlus
                                                                                                    val tryTracxPlus = ViewFinder.find(id, view) as ComposeView?
                                                                                                    if (tryTracxPlus != null) {
                                                                                                        // The root view is cast to ScrollView, so any other
                                                                                                        // root type throws ClassCastException even when
                                                                                                        // every child exists; the arguments are a subset of
                                                                                                        // the found views, in lookup order.
                                                                                                        return FragmentCompareBinding(
                                                                                                        view as ScrollView,
                                                                                                        close,
                                                                                                        followButton,
                                                                                                        image,
                                                                                                        initials,
                                                                                                        map,
                                                                                                        raceReplayCard,
                                                                                                        raceReplayClickTarget,
                                                                                                        selectedParticipantCard,
                                                                                                        selectedParticipantName,
                                                                                                        selectedParticipantTime,
                                                                                                        toolbar
                                                                                                    )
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
        // getResourceName turns the last tried id into its package:type/name form for the message;
        // an id with no resource would make this call throw Resources.NotFoundException instead.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
