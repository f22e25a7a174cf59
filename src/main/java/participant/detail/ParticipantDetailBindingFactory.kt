/*
 * Builds the participant detail bottom sheet binding from an inflated root view. Required children
 * are looked up one at a time by id through ChildViewFinder in a fixed order, and each lookup runs
 * only after the previous one succeeded. The id being tried is recorded first, so a failure can
 * name it. When every child is present, the root (cast to FrameLayout) and the found views are
 * passed to the binding constructor; otherwise a NullPointerException names the first missing id.
 * Four of the children are only checked for presence and are not handed to the binding.
 */
package participant.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import com.davemorrissey.labs.subscaleview.R
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.FilledToggle
import app.databinding.FragmentParticipantDetailBottomSheetBinding
import views.ChildViewFinder

/**
 * Implements the function type from View to the binding, so this object can be passed wherever
 * such a binding function is expected. The superclass arguments describe it as a one-argument
 * reference named bind on the binding class, with the JVM signature shown.
 */
object ParticipantDetailBindingFactory :
    FunctionReferenceImpl(1, FragmentParticipantDetailBottomSheetBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentParticipantDetailBottomSheetBinding;", 0),
    (View) -> FragmentParticipantDetailBottomSheetBinding {
    /**
     * Lookup order decides which id the error reports: if both map and name are missing, only map
     * is named, because the chain stops at the first null.
     */
    override fun invoke(view: View): FragmentParticipantDetailBottomSheetBinding {
        // Holds the id of the view currently being looked up, for the error message.
        var i = R.id.content
        // content, image and scrollView take their ids from the R class imported without an alias;
        // all other ids come from AppR.
        val content = ChildViewFinder.findChildViewById(R.id.content, view) as FragmentContainerView?
        if (content != null) {
            i = AppR.id.elevationChart
            // Each result is cast with a nullable cast, so a missing view yields null and leads to
            // the error below, while a view of another type throws ClassCastException at once.
            val composeView = ChildViewFinder.findChildViewById(AppR.id.elevationChart, view) as ComposeView?
            if (composeView != null) {
                i = AppR.id.followState
                val followState = ChildViewFinder.findChildViewById(AppR.id.followState, view) as EventProfileStateButton?
                if (followState != null) {
                    i = R.id.image
                    val image = ChildViewFinder.findChildViewById(R.id.image, view) as ImageView?
                    if (image != null) {
                        i = AppR.id.imageContainer
                        // imageContainer, like mapLoader, scrollView and startNumberCard below,
                        // must exist for binding to succeed, yet no reference to it is kept.
                        if (ChildViewFinder.findChildViewById(AppR.id.imageContainer, view) as CardView? != null) {
                            i = AppR.id.initials
                            val initials = ChildViewFinder.findChildViewById(AppR.id.initials, view) as TextView?
                            if (initials != null) {
                                i = AppR.id.map
                                val map = ChildViewFinder.findChildViewById(AppR.id.map, view) as FragmentContainerView?
                                if (map != null) {
                                    i = AppR.id.mapCard
                                    val mapCard = ChildViewFinder.findChildViewById(AppR.id.mapCard, view) as CardView?
                                    if (mapCard != null) {
                                        i = AppR.id.mapLoader
                                        if (ChildViewFinder.findChildViewById(AppR.id.mapLoader, view) as ProgressBar? != null) {
                                            i = AppR.id.mapLoadingOverlay
                                            val mapLoadingOverlay = ChildViewFinder.findChildViewById(AppR.id.mapLoadingOverlay, view) as FrameLayout?
                                            if (mapLoadingOverlay != null) {
                                                i = AppR.id.name
                                                val name = ChildViewFinder.findChildViewById(AppR.id.name, view) as TextView?
                                                if (name != null) {
                                                    i = AppR.id.participantProgress
                                                    val participantProgress = ChildViewFinder.findChildViewById(AppR.id.participantProgress, view) as DonutProgress?
                                                    if (participantProgress != null) {
                                                        i = AppR.id.participantStatus
                                                        val status = ChildViewFinder.findChildViewById(AppR.id.participantStatus, view) as ComposeView?
                                                        if (status != null) {
                                                            i = R.id.scrollView
                                                            if (ChildViewFinder.findChildViewById(R.id.scrollView, view) as NestedScrollView? != null) {
                                                                i = AppR.id.shareButton
                                                                val shareButton = ChildViewFinder.findChildViewById(AppR.id.shareButton, view) as EventButton?
                                                                if (shareButton != null) {
                                                                    i = AppR.id.snackbar_anchor
                                                                    val snackbarAnchor = ChildViewFinder.findChildViewById(AppR.id.snackbar_anchor, view) as CoordinatorLayout?
                                                                    if (snackbarAnchor != null) {
                                                                        i = AppR.id.startNumber
                                                                        val startNumber = ChildViewFinder.findChildViewById(AppR.id.startNumber, view) as TextView?
                                                                        if (startNumber != null) {
                                                                            i = AppR.id.startNumberCard
                                                                            if (ChildViewFinder.findChildViewById(AppR.id.startNumberCard, view) as CardView? != null) {
                                                                                i = AppR.id.thisIsMeButton
                                                                                val thisIsMeButton = ChildViewFinder.findChildViewById(AppR.id.thisIsMeButton, view) as EventButton?
                                                                                if (thisIsMeButton != null) {
                                                                                    // topFollowButton is the last required child, so
                                                                                    // reaching it means every earlier lookup succeeded,
                                                                                    // including the presence-only ones.
                                                                                    i = AppR.id.topFollowButton
                                                                                    val topFollowButton = ChildViewFinder.findChildViewById(AppR.id.topFollowButton, view) as FilledToggle?
                                                                                    if (topFollowButton != null) {
                                                                                        // Argument order must match the binding constructor.
                                                                                        // The root itself must be a FrameLayout, otherwise
                                                                                        // the cast throws ClassCastException instead of the
                                                                                        // missing-view error.
                                                                                        return FragmentParticipantDetailBottomSheetBinding(view as FrameLayout, content, composeView, followState, image, initials, map, mapCard, mapLoadingOverlay, name, participantProgress, status, shareButton, snackbarAnchor, startNumber, thisIsMeButton, topFollowButton)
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
        // This point is reached only when some lookup returned null, so i holds that view's id;
        // for a missing followState, for example, the message ends with the resource name of
        // AppR.id.followState.
        val resourceName = view.resources.getResourceName(i)
        // The message is the fixed prefix followed directly by the name from getResourceName,
        // which has the form package:type/entry.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
