/*
 * Builds a FragmentMaterialImageBinding from an inflated view tree by looking up each view by id
 * under the given root, failing fast when one is missing. Every lookup follows the same pattern:
 * id is set first so the NullPointerException message can name the missing resource, then the
 * found view is cast to its expected widget class. The collected views, with the root cast to
 * CoordinatorLayout, are passed positionally to the binding's constructor.
 */
package app.ui.photo

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentMaterialImageBinding

/**
 * Being an object, it keeps no state between calls, so the one instance can bind any number of
 * inflated views.
 */
object MaterialImageBinder : (View) -> FragmentMaterialImageBinding {
    override fun invoke(root: View): FragmentMaterialImageBinding {
        var id = R.id.avatar_card_view
        // findChildViewById searches the root's descendants, not the root itself. A view found
        // with the right id but a different class makes the cast throw ClassCastException instead
        // of the missing-view error.
        val avatar_card_view = ViewBindings.findChildViewById<View>(root, id) as CardView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.backgroundContainer
        val backgroundContainer = ViewBindings.findChildViewById<View>(root, id) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.backgroundImage
        val backgroundImage = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.cameraIcon
        val cameraIcon = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.circle_container
        val circle_container = ViewBindings.findChildViewById<View>(root, id) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.reset
        val reset = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.root
        // Because the root itself is skipped, the view with id root must be a descendant of the
        // view passed in.
        val root2 = ViewBindings.findChildViewById<View>(root, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.selectAndStartButton
        val selectAndStartButton = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.selectAndStartLoader
        val selectAndStartLoader = ViewBindings.findChildViewById<View>(root, id) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.skip
        val skip = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // title's id comes from the com.davemorrissey.labs.subscaleview R class, so the layout
        // must give its title view that same id.
        id = com.davemorrissey.labs.subscaleview.R.id.title
        val title = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // Arguments are positional, so their order must match the binding constructor. A root that
        // is not a CoordinatorLayout throws ClassCastException here, after every lookup has
        // already succeeded.
        return FragmentMaterialImageBinding(
            root as CoordinatorLayout,
            backgroundContainer,
            backgroundImage,
            cameraIcon,
            circle_container,
            reset,
            selectAndStartButton,
            selectAndStartLoader,
            skip,
            title
        )
    }
}
