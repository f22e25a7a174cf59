/*
 * Builds a FragmentSelfieBinding from the inflated selfie screen by looking up each required view
 * by id. If any view is absent, missingId throws a NullPointerException that names the resource.
 * The confirmation views are resolved inside their container and wrapped in an EventItemBinding
 * first, which is then passed into the outer binding. Some lookups discard their result and only
 * check that the view exists. Both the root and the container are cast to ScrollView, so a
 * different root type throws ClassCastException.
 */
package selfie

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.EventItemBinding
import databinding.FragmentSelfieBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

object SelfieBinder : (View) -> FragmentSelfieBinding {

    override fun invoke(view: View): FragmentSelfieBinding {
        // findChildViewById searches each child's subtree in order and returns the first match.
        // R.id.back also exists inside the confirmation container, so which back button is found
        // here depends on child order.
        val back = ViewBindings.findChildViewById<EventActionButton>(view, R.id.back) ?: view.missingId(R.id.back)
        val flipCamera = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonFlipCamera) ?: view.missingId(R.id.buttonFlipCamera)
        val shutter = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonShutter) ?: view.missingId(R.id.buttonShutter)
        val toggleTorch = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonToggleTorch) ?: view.missingId(R.id.buttonToggleTorch)
        // The result is not kept; the lookup only makes the binding fail when the button bar is
        // missing from the layout.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cameraButtonBar) ?: view.missingId(R.id.cameraButtonBar)
        val cameraView = ViewBindings.findChildViewById<PreviewView>(view, R.id.cameraView) ?: view.missingId(R.id.cameraView)
        // This is fetched as a plain View so it can serve as the search root for the nested
        // lookups below.
        val confirmationContainer = ViewBindings.findChildViewById<View>(view, R.id.confirmationContainer) ?: view.missingId(R.id.confirmationContainer)

        // Views inside the confirmation container.
        val confirmationBack = ViewBindings.findChildViewById<EventActionButton>(confirmationContainer, R.id.back)
            ?: confirmationContainer.missingId(R.id.back)
        // The content id comes from another library's R class. It is searched here only within the
        // container, separately from the root-level content lookup further down.
        ViewBindings.findChildViewById<ConstraintLayout>(confirmationContainer, com.davemorrissey.labs.subscaleview.R.id.content)
            ?: confirmationContainer.missingId(com.davemorrissey.labs.subscaleview.R.id.content)
        val eventUseCheckbox = ViewBindings.findChildViewById<AppCompatCheckBox>(confirmationContainer, R.id.eventUseCheckbox)
            ?: confirmationContainer.missingId(R.id.eventUseCheckbox)
        ViewBindings.findChildViewById<LinearLayout>(confirmationContainer, R.id.eventUseContainer)
            ?: confirmationContainer.missingId(R.id.eventUseContainer)
        val selfie = ViewBindings.findChildViewById<ImageView>(confirmationContainer, R.id.selfie)
            ?: confirmationContainer.missingId(R.id.selfie)
        ViewBindings.findChildViewById<CardView>(confirmationContainer, R.id.selfieCard)
            ?: confirmationContainer.missingId(R.id.selfieCard)
        val shareButton = ViewBindings.findChildViewById<EventButton>(confirmationContainer, R.id.shareButton)
            ?: confirmationContainer.missingId(R.id.shareButton)
        ViewBindings.findChildViewById<TextView>(confirmationContainer, R.id.terms_text)
            ?: confirmationContainer.missingId(R.id.terms_text)
        ViewBindings.findChildViewById<LinearLayout>(confirmationContainer, R.id.toolbar)
            ?: confirmationContainer.missingId(R.id.toolbar)
        val uploadButton = ViewBindings.findChildViewById<EventButton>(confirmationContainer, R.id.uploadButton)
            ?: confirmationContainer.missingId(R.id.uploadButton)
        // The container's own views are bundled first, because the outer binding takes this
        // EventItemBinding rather than the individual views.
        val confirmation = EventItemBinding(
            confirmationContainer as ScrollView, confirmationBack, eventUseCheckbox, selfie, shareButton, uploadButton
        )

        // This resolves content at the root level. The result is kept, unlike the presence-only
        // check for the same id inside the container.
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.davemorrissey.labs.subscaleview.R.id.content)
            ?: view.missingId(com.davemorrissey.labs.subscaleview.R.id.content)
        val loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader) ?: view.missingId(R.id.loader)
        val loadingOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loadingOverlay) ?: view.missingId(R.id.loadingOverlay)
        val overlayPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.overlayPager) ?: view.missingId(R.id.overlayPager)
        val overlayRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.overlayRecycler) ?: view.missingId(R.id.overlayRecycler)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar) ?: view.missingId(R.id.toolbar)

        // The constructor arguments are positional, so their order must match
        // FragmentSelfieBinding's parameters exactly.
        return FragmentSelfieBinding(
            view as ScrollView, back, flipCamera, shutter, toggleTorch, cameraView, confirmation,
            content, loader, loadingOverlay, overlayPager, overlayRecycler
        )
    }

    /**
     * Returning Nothing lets each missing lookup sit on the right of the elvis operator, so the
     * non-null type is kept.
     */
    private fun View.missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
