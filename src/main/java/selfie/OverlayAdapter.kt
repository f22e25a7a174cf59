/*
 * Shows the selfie overlays as pages in two layouts chosen per item: dynamic overlays also draw a
 * picture rendered for the current participant, while static ones only load their image from its
 * URL. onCreateViewHolder inflates the layout, looks up each required child in a fixed order and
 * throws on the first one missing; onBindViewHolder branches on the holder class. participant is a
 * plain field read only during binding, so it must be set before the list is submitted for new
 * rows to use it.
 */
package selfie

import android.support.v4.media.session.b_2
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.e_2
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.timeline.ItemDiffCallback
import app.databinding.ListItemBinding
import app.databinding.MultiLayoutBinding
import imageloader.ImageLoaderFactory
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import recycler.BaseViewHolder
import recycler.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.image.request.ImageRequestBuilder
import theme.ThemeColors
import viewbinding.ViewBindings

class OverlayAdapter(
    config: DiffUtil.ItemCallback<Any>,
) : ListAdapterBase<Any, BaseViewHolder>(config) {

    /**
     * Assigning this does not rebind rows, which is why SelfieCallback kind 3 sets it before
     * submitList.
     */
    var participant: Participant? = null

    override fun getItemViewType(position: Int): Int {
        // Every item must be a SelfieOverlay or the cast throws; dynamic overlays get type 0 and
        // all others type 1.
        return if ((getItem(position) as SelfieOverlay).dynamic) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Starts at the last ID checked, so when every earlier lookup succeeds the exception still
        // names the overlay image.
        var missingId = R.id.overlayImage
        if (viewType == 0) {
            // Lookups run in order and the first missing child is reported; for example, a layout
            // lacking both loader and overlayImage reports loader.
            val view = v1_2.j(parent, R.layout.item_overlay_dynamic, parent, false)
            val dynamicOverlayImage = ViewBindings.findChildViewById(R.id.dynamicOverlayImage, view) as ImageView?
            if (dynamicOverlayImage != null) {
                val loader = ViewBindings.findChildViewById(R.id.loader, view) as ProgressBar?
                if (loader != null) {
                    // The loading overlay must exist but is not stored in the binding.
                    if (ViewBindings.findChildViewById<android.view.View>(R.id.loadingOverlay, view) != null) {
                        val overlayImage = ViewBindings.findChildViewById(R.id.overlayImage, view) as ImageView?
                        if (overlayImage != null) {
                            val root = view as FrameLayout
                            // The root frame is passed twice, once as the root and once as the
                            // frame whose layout changes the holder keeps from animating.
                            val binding = ListItemBinding(root, dynamicOverlayImage, loader, root, overlayImage, 6)
                            // The holder's init disables the frame's parent animation and tints
                            // the loader.
                            return DynamicOverlayViewHolder(binding)
                        }
                    } else {
                        missingId = R.id.loadingOverlay
                    }
                } else {
                    missingId = R.id.loader
                }
            } else {
                missingId = R.id.dynamicOverlayImage
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Static overlays need only the loader, the loading overlay and the overlay image.
        val view = v1_2.j(parent, R.layout.item_overlay_image, parent, false)
        val loader = ViewBindings.findChildViewById(R.id.loader, view) as ProgressBar?
        if (loader != null) {
            if (ViewBindings.findChildViewById<android.view.View>(R.id.loadingOverlay, view) != null) {
                val overlayImage = ViewBindings.findChildViewById(R.id.overlayImage, view) as ImageView?
                if (overlayImage != null) {
                    val root = view as FrameLayout
                    // As in the dynamic branch, the root frame fills two slots of the binding.
                    val binding = MultiLayoutBinding(root, loader, overlayImage, root, 5)
                    return OverlayImageViewHolder(binding)
                }
            } else {
                missingId = R.id.loadingOverlay
            }
        } else {
            missingId = R.id.loader
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val overlay = getItem(position) as SelfieOverlay

        // The holder's class, not the view type, picks the branch; any other holder class is left
        // unbound.
        if (holder is DynamicOverlayViewHolder) {
            with(holder.binding) {
                val participantValue = participant

                // Cancels any pending request and blanks the URL image first, so a recycled row
                // does not keep an earlier overlay while the new one loads.
                holder.clear()

                // Only a participant with a finish time gets the rendered overlay; otherwise this
                // view is not updated here.
                if (participantValue != null && participantValue.finishTime != null) {
                    // The overlay view is built for this participant, then turned into a bitmap by
                    // e_2.u for the image view.
                    val overlayView = ThemeColors.dynamicOverlayData().getOverlayView(
                        (root as FrameLayout).context,
                        participantValue
                    )
                    (iconView as ImageView).setImageBitmap(e_2.u(overlayView))
                }

                val overlayImage = toggleView as ImageView
                val imageUrl = overlay.imageUrl
                val imageLoader = ImageLoaderFactory.imageLoader(overlayImage.context)
                val request = ImageRequestBuilder(overlayImage.context)
                request.data = imageUrl
                request.target(overlayImage)
                // Binds the request to the lifecycle that b_2.V returns for the row's context.
                request.lifecycle(b_2.V(holder.itemView.context))
                // Loading is queued rather than immediate; the image appears when the loader
                // finishes.
                imageLoader.enqueue(request.build())
            }
        } else if (holder is OverlayImageViewHolder) {
            // The static path makes the same request without calling clear(), loading into the
            // binding's third view.
            with(holder.binding) {
                val overlayImage = thirdView as ImageView
                val imageUrl = overlay.imageUrl
                val imageLoader = ImageLoaderFactory.imageLoader(overlayImage.context)
                val request = ImageRequestBuilder(overlayImage.context)
                request.data = imageUrl
                request.target(overlayImage)
                request.lifecycle(b_2.V(holder.itemView.context))
                imageLoader.enqueue(request.build())
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(25)
    }
}
