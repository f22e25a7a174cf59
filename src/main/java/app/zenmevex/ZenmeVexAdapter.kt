/*
 * A ListAdapter that shows ZenmeVex actions, one row each, with an icon, a title and a third view
 * that is hidden on the last row. onCreateViewHolder looks up the three required child views in
 * order. It records which id it is checking, so a missing view throws a NullPointerException that
 * names that id. Every adapter shares one item callback from the companion for list diffing.
 */
package app.zenmevex

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.MultiLayoutBinding
import app.program.ui.MultiActionLambda
import app.timeline.ItemDiffCallback
import app.viewbinding.ViewFinder

import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.feature.selfie_action.ZenmeVex

class ZenmeVexAdapter(
    val clickListener: (ZenmeVex) -> Unit
) : ListAdapter<ZenmeVex, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Makes the protected getItem public, so code outside the adapter can read a row by its
     * position.
     */
    public override fun getItem(position: Int): ZenmeVex = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Use the binding of the ViewHolder to bind the view
        with(holder as ZenmeVexViewHolder) {
            val action = getItem(position)
            // lastIndex is size minus one: with three actions only position 2 counts as last, and
            // for that row thirdView is GONE.
            val isLastItem = position == currentList.lastIndex

            with(binding) {
                (secondView as ImageView).setImageResource(action.iconRes)
                (layoutView as TextView).setText(action.titleRes)
                thirdView.visibility = if (isLastItem) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new lambda is built for each view holder and gets this adapter.
        val onItemClick = MultiActionLambda(26, this)
        val view = v1_2.j(parent, R.layout.item_selfie_action, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.divider
        // missingId moves forward before each lookup. If divider is found but icon is not, the
        // thrown message names icon.
        val divider = ViewFinder.findChildViewById(R.id.divider, view)
        if (divider != null) {
            missingId = com.davemorrissey.labs.subscaleview.R.id.icon
            val icon = ViewFinder.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
            if (icon != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.title
                val title = ViewFinder.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                if (title != null) {
                    // This cast throws ClassCastException if the layout root is not a FrameLayout.
                    val root = view as FrameLayout
                    return ZenmeVexViewHolder(
                        MultiLayoutBinding(root, divider, icon, title, 7),
                        onItemClick
                    )
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One instance, created with the companion, serves every ZenmeVexAdapter.
         */
        private val diffCallback =
            ItemDiffCallback(26) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ZenmeVex>
    }
}
