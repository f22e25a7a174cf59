/*
 * Builds the profile QR bottom sheet's binding from an inflated view by looking up each child by
 * ID. Every lookup must succeed, or a NullPointerException naming the missing resource is thrown,
 * and a found view of the wrong type fails the cast. Some children are looked up only to enforce
 * their presence and are not kept.
 */
package app.profile.qr

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.views.ViewFinder
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding

object ProfileQrBindingFunction : (View) -> FragmentProfileQrBottomSheetBinding {

    // Looks up a required child view, failing with its resource name when it is missing.
    private inline fun <reified T : View> bindView(id: Int, view: View): T =
        ViewFinder.findChildView(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Callers invoke the object as a function on the sheet's root view.
     */
    override fun invoke(view: View): FragmentProfileQrBottomSheetBinding {
        val bottomleft = bindView<ImageView>(R.id.bottomLeft, view)
        val bottomright = bindView<ImageView>(R.id.bottomRight, view)
        val container = bindView<FrameLayout>(R.id.container, view)
        // content and image take their IDs from a different package's R class than the other
        // views.
        val content = bindView<ConstraintLayout>(com.davemorrissey.labs.subscaleview.R.id.content, view)
        // Checked for presence only; description, imageContainer, progress and qrContainer never
        // reach the binding.
        bindView<TextView>(R.id.description, view)
        val image = bindView<ImageView>(com.davemorrissey.labs.subscaleview.R.id.image, view)
        bindView<CardView>(R.id.imageContainer, view)
        val initials = bindView<TextView>(R.id.initials, view)
        val loader = bindView<ProgressBar>(R.id.loader, view)
        val name = bindView<TextView>(R.id.name, view)
        val privatedescription = bindView<TextView>(R.id.privateDescription, view)
        val privatestateicon = bindView<ImageView>(R.id.privateStateIcon, view)
        val privatestatetext = bindView<TextView>(R.id.privateStateText, view)
        bindView<DonutProgress>(R.id.progress, view)
        val qrcode = bindView<ImageView>(R.id.qrCode, view)
        bindView<FrameLayout>(R.id.qrContainer, view)
        val scanqrbutton = bindView<EventButton>(R.id.scanQrButton, view)
        // The root view itself must be a NestedScrollView, or this cast throws ClassCastException.
        val root = view as NestedScrollView
        val sharebutton = bindView<EventButton>(R.id.shareButton, view)
        val topleft = bindView<ImageView>(R.id.topLeft, view)
        val topright = bindView<ImageView>(R.id.topRight, view)
        // root fills both the first argument and the fifteenth, so the binding holds it twice.
        return FragmentProfileQrBottomSheetBinding(
            root,
            bottomleft,
            bottomright,
            container,
            content,
            image,
            initials,
            loader,
            name,
            privatedescription,
            privatestateicon,
            privatestatetext,
            qrcode,
            scanqrbutton,
            root,
            sharebutton,
            topleft,
            topright,
        )
    }
}
