/*
 * Recycler adapter for tour pages. It creates holders whose binding wraps the page view's root
 * layout, an icon and two text views. It binds each TourItem's image, title and subtitle resources
 * by position. Callers fill the public items list, and the item count follows its size.
 */
package app.tour

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ConstraintLayoutBinding
import nu.veldezo.event_core.feature.profile.tour.TourItem
import recycler.AdapterBase
import recycler.BaseViewHolder
import views.ViewFinder

class TourPagerAdapter : AdapterBase<BaseViewHolder>() {
    /**
     * Read by position at bind time, so every bound position must stay within the list's current
     * size.
     */
    val items = ArrayList<TourItem>()

    override
    fun onBindViewHolder(viewHolder: BaseViewHolder, i: Int) {
        val item = items[i]
        // The cast holds because onCreateViewHolder returns only TourViewHolder instances.
        val holder = viewHolder as TourViewHolder;
        holder.binding.iconView.setImageResource(item.imageRes);
        holder.binding.titleView.setText(item.titleRes);
        holder.binding.subtitleView.setText(item.subtitleRes);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int) : BaseViewHolder{
        val view = v1_2.j(viewGroup, R.layout.pager_item_tour, viewGroup, false)
        // Each child is looked up in turn; the first missing one is reported by its resource name
        var missingId = com.davemorrissey.labs.subscaleview.R.id.image
        val iconView = ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.image, view) as ImageView?
        if (iconView != null) {
            missingId = R.id.subtitle
            val subtitleView = ViewFinder.findChildView(R.id.subtitle, view) as TextView?
            if (subtitleView != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.title
                val titleView = ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                if (titleView != null) {
                    val layout = view as ConstraintLayout
                    return TourViewHolder(
                        ConstraintLayoutBinding(layout, iconView, subtitleView, titleView, 4)
                    )
                }
            }
        }
        // missingId holds the last ID looked up, which is the one that returned null. For example,
        // if the icon exists but the subtitle does not, it names R.id.subtitle.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = items.size


}
