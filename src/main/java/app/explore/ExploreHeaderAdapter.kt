/*
 * Shows ExploreHeaderComponent items in a RecyclerView with one of two card layouts, one for image
 * components and one for map components. getItemViewType maps each component subclass to an
 * integer view type. onCreateViewHolder looks up the required child views of the matching layout,
 * packs them into a ContentBinding and wraps it in EventImageViewHolder or MapViewHolder.
 * onBindViewHolder fills the title, subtitle, button text, colors and icon from the component.
 * Image cards pass their URL to a coil ImageLoader, and map cards hand the race's points of
 * interest and route points to the holder for drawMarkers. onViewRecycled releases holder content
 * when RecyclerView reuses a holder.
 */
package app.explore

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import app.binding.ViewLookup
import app.databinding.ContentBinding
import app.route.ui.EventImageViewHolder
import app.route.ui.MapViewHolder
import app.timeline.ItemDiffCallback
import app.ui.content2.ContentViewHolder
import com.davemorrissey.labs.subscaleview.R
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.gms.maps.MapView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR
import G3.h_2
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Race
import v3.a_2

/** RecyclerView adapter for the explore header components (image and map cards). */
class ExploreHeaderAdapter(val listener: ExploreActionHandler) :
        ListAdapter<ExploreHeaderComponent, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Held in the companion so it exists before any adapter instance and can be passed to the
     * ListAdapter constructor; every adapter shares this one instance.
     */
    companion object {
        val diffCallback = ItemDiffCallback(23) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ExploreHeaderComponent>
    }

    /**
     * The when has no else branch, so it must cover both ExploreHeaderComponent subclasses and
     * returns only these two constants; onCreateViewHolder compares against the same literals, so
     * changing one side alone sends that type to the fallback at the end of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.getItem(position)) {
            is ExploreHeaderComponent.Image -> 100313435

            is ExploreHeaderComponent.Map -> 107868
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 100313435) {
            // The second argument is 0 for image cards and 1 for map cards, and the holder built
            // below receives this action.
            val action = HeaderItemAction(this, 0)
            val view: View = v1_2.j(parent, AppR.layout.item_explore_header_image, parent, false)
            // Id of the first required child view that could not be found
            var missingId: Int = AppR.id.button
            // Lookups run in a fixed order and missingId is advanced before each one, so the
            // exception names the first absent view; for example, if button and image exist but
            // imageCard does not, the message carries the imageCard resource name.
            val button = ViewLookup.find(AppR.id.button, view) as EventButton?
            if (button != null) {
                missingId = R.id.image
                val image = ViewLookup.find(R.id.image, view) as ImageView?
                if (image != null) {
                    missingId = AppR.id.imageCard
                    val imageCard = ViewLookup.find(AppR.id.imageCard, view) as CardView?
                    if (imageCard != null) {
                        missingId = AppR.id.space
                        val space = ViewLookup.find(AppR.id.space, view) as Space?
                        if (space != null) {
                            missingId = AppR.id.subtitle
                            val subtitle = ViewLookup.find(AppR.id.subtitle, view) as TextView?
                            if (subtitle != null) {
                                missingId = R.id.title
                                val title = ViewLookup.find(R.id.title, view) as TextView?
                                if (title != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val layout = view as ConstraintLayout
                                    // Slot order matters: the ImageView goes in the primary slot
                                    // and the CardView in the secondary slot, which is how
                                    // onBindViewHolder casts them back.
                                    val binding = ContentBinding(layout, button, image, imageCard, space, subtitle, title, 1)
                                    return EventImageViewHolder(binding, action)
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; getResourceName turns missingId into a
            // readable resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == 107868) {
            val action = HeaderItemAction(this, 1)
            val view: View = v1_2.j(parent, AppR.layout.item_explore_header_map, parent, false)
            // Id of the first required child view that could not be found
            var missingId: Int = AppR.id.button
            val button = ViewLookup.find(AppR.id.button, view) as EventButton?
            if (button != null) {
                missingId = AppR.id.mapCard
                val mapCard = ViewLookup.find(AppR.id.mapCard, view) as CardView?
                if (mapCard != null) {
                    missingId = AppR.id.mapView
                    val mapView = ViewLookup.find(AppR.id.mapView, view) as MapView?
                    if (mapView != null) {
                        missingId = AppR.id.space
                        val space = ViewLookup.find(AppR.id.space, view) as Space?
                        if (space != null) {
                            missingId = AppR.id.subtitle
                            val subtitle = ViewLookup.find(AppR.id.subtitle, view) as TextView?
                            if (subtitle != null) {
                                missingId = R.id.title
                                val title = ViewLookup.find(R.id.title, view) as TextView?
                                if (title != null) {
                                    val layout = view as ConstraintLayout
                                    // Here the CardView takes the primary slot and the MapView the
                                    // secondary slot, the reverse of the image layout, so for map
                                    // holders onBindViewHolder casts primaryView to CardView.
                                    val binding = ContentBinding(layout, button, mapCard, mapView, space, subtitle, title, 2)
                                    return MapViewHolder(binding, action)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Reached only for view types other than the two constants above, which getItemViewType as
        // shown does not return.
        return com.bumptech.glide.d_2.i(parent)
    }

    /**
     * Dispatches on the holder class and then casts the item; this only holds because Image items
     * get EventImageViewHolder and Map items get MapViewHolder, and a mismatch would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ExploreHeaderComponent = this.getItem(position)

        if (holder is EventImageViewHolder) {
            val component: ExploreHeaderComponent.Image = item as ExploreHeaderComponent.Image
            val title: String? = component.title
            val subtitle: String? = component.subtitle
            holder.reset()
            val binding: ContentBinding = holder.binding
            var space: Space = binding.space as Space
            var imageCard: View = binding.secondaryView as CardView
            var root: ConstraintLayout = binding.root as ConstraintLayout
            var actionButton: EventButton = binding.button as EventButton
            var label: TextView = binding.title as TextView
            var time: TextView = binding.subtitle as TextView
            val url: String = component.imageUrl
            // An empty imageUrl hides the card, and the space follows the card, so an item with an
            // empty imageUrl shows neither.
            imageCard.visibility = if (url.length > 0) View.VISIBLE else View.GONE
            space.visibility = if (imageCard.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            var image: ImageView = binding.primaryView as ImageView
            var imageLoader: ImageLoader = a_2.a(image.getContext())
            var includeRequestBuilder: h_2 = h_2(image.getContext())
            includeRequestBuilder.c = url
            includeRequestBuilder.d(image)
            includeRequestBuilder.b(b_2.V(holder.itemView.getContext()))
            // The result of includeRequestBuilder.a(), which carries url in its c field, goes to
            // the coil ImageLoader's enqueue, which loads asynchronously instead of blocking the
            // bind.
            imageLoader.enqueue(includeRequestBuilder.a())
            // Null and empty texts both hide their view, and the text is still assigned, so a
            // recycled holder never keeps the previous item's subtitle or title.
            time.visibility = if (subtitle != null && subtitle.length != 0) View.VISIBLE else View.GONE
            time.text = subtitle
            label.visibility = if (title != null && title.length != 0) View.VISIBLE else View.GONE
            label.text = title
            actionButton.text = component.buttonText
            var textColor: HeaderButtonColor = component.buttonTextColor
            var root2: Context = root.getContext()
            // resolveBackgroundColor turns a HeaderButtonColor into a color int using the root
            // view's context; it gives the text color here and the icon tint below.
            actionButton.setTextColor(HeaderButtonColor.resolveBackgroundColor(root2, textColor))
            val icon: Icon? = component.buttonIcon
            val iconTint: HeaderButtonColor = component.buttonIconColor

            if (icon != null) {
                actionButton.setIconResource(icon.imageRes)
                var resolveBackgroundColor3: Context = root.getContext()
                actionButton.setIconTint(
                        ColorStateList.valueOf(
                                HeaderButtonColor.resolveBackgroundColor(
                                        resolveBackgroundColor3,
                                        iconTint
                                )
                        )
                )
            } else {
                // Holders are reused, so without this an item with no buttonIcon would show the
                // icon of the item previously bound to this holder.
                actionButton.setIcon(null)
            }

            // Unlike the text and icon colors, the background tint comes from toColorStateList
            // without a context.
            actionButton.setBackgroundTintList(
                    HeaderButtonColor.toColorStateList(component.buttonColor)
            )
        } else if (holder is MapViewHolder) {
            val mapComponent: ExploreHeaderComponent.Map = item as ExploreHeaderComponent.Map
            val title2: String? = mapComponent.title
            val subtitle2: String? = mapComponent.subtitle
            val race: Race? = mapComponent.race
            // A null race and a race with null pois both give an empty marker list; routePoints
            // below is defaulted the same way.
            var mapMarkers = if (race != null) race.pois else null

            if (mapMarkers == null) {
                mapMarkers = emptyList()
            }

            // pois is stored on the holder before drawMarkers, which then receives both the route
            // points and the pois.
            holder.pois = mapMarkers
            var poiData = if (race != null) race.routePoints() else null

            if (poiData == null) {
                poiData = emptyList()
            }

            holder.routePoints = poiData
            holder.drawMarkers(poiData, holder.pois)

            val binding: ContentBinding = holder.binding
            var mapCard: View = binding.primaryView as CardView
            var root: ConstraintLayout = binding.root as ConstraintLayout
            var time2: TextView = binding.subtitle as TextView
            var actionButton: EventButton = binding.button as EventButton
            // The map card and its space show only when there are route points, so a Map item with
            // a null race collapses to its texts and button.
            mapCard.visibility = if (holder.routePoints.isNotEmpty()) View.VISIBLE else View.GONE
            (binding.space as Space).visibility = if (holder.routePoints.isNotEmpty()) View.VISIBLE else View.GONE
            var label2: TextView = binding.title as TextView
            time2.visibility = if (subtitle2 != null && subtitle2.length != 0) View.VISIBLE else View.GONE
            time2.text = subtitle2
            label2.visibility = if (title2 != null && title2.length != 0) View.VISIBLE else View.GONE
            label2.text = title2
            actionButton.text = mapComponent.buttonText
            var textColor4: HeaderButtonColor = mapComponent.buttonTextColor
            var root3: Context = root.getContext()
            actionButton.setTextColor(HeaderButtonColor.resolveBackgroundColor(root3, textColor4))
            val mapIcon: Icon? = mapComponent.buttonIcon
            val mapIconTint: HeaderButtonColor = mapComponent.buttonIconColor

            if (mapIcon != null) {
                actionButton.setIconResource(mapIcon.imageRes)
                var resolveBackgroundColor6: Context = root.getContext()
                actionButton.setIconTint(
                        ColorStateList.valueOf(
                                HeaderButtonColor.resolveBackgroundColor(
                                        resolveBackgroundColor6,
                                        mapIconTint
                                )
                        )
                )
            } else {
                actionButton.setIcon(null)
            }

            actionButton.setBackgroundTintList(
                    HeaderButtonColor.toColorStateList(mapComponent.buttonColor)
            )
        }
    }

    /**
     * Every ContentViewHolder gets clearContent on recycling; map holders also call f() and then
     * m(0) on googleMap, each only when it is non-null, and the field is read again before the
     * second call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ContentViewHolder<*>) {
            holder.clearContent()
        }

        if (holder is MapViewHolder) {
            val googleMap: R7.d_2? = holder.googleMap

            if (googleMap != null) {
                googleMap.f()
            }

            val recycledMap: R7.d_2? = holder.googleMap

            if (recycledMap != null) {
                recycledMap.m(0)
            }
        }
    }
}
