/*
 * Shows Sponsor items, each as an image loaded from its URL plus a category label, and hands a
 * tapped sponsor to the constructor callback. showTitles switches the label and the divider on or
 * off together for the whole list.
 */
package app.timeline

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ItemViewHolder
import nu.veldezo.event_core.data.model.Sponsor

class SponsorAdapter(
    private val showTitles: Boolean,
    private val onSponsorClick: (Sponsor) -> Unit
) : ListAdapter<Sponsor, RecyclerView.ViewHolder>(DIFF) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sponsor = getItem(position)
        // Holders of any other class are left unbound.
        if (holder is ItemViewHolder) {
            holder.binding.run {
                val imageLoader = v3.a_2.a(image.context)
                val request = G3.h_2(image.context)
                request.c = sponsor.imageUrl
                A1.s_2.w(request, image, imageLoader)
                text.text = sponsor.category
                // Hiding the label also hides the divider, so a row never shows a divider with no
                // text.
                text.isVisible = showTitles
                divider.isVisible = showTitles
            }
        }
    }

    /**
     * The tap looks up the sponsor by adapter position when it happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder.create(parent) { position -> onSponsorClick(getItem(position)) }

    companion object {

        /**
         * Shared across instances, and built with the argument 2.
         */
        private val DIFF = ItemDiffCallback(2) as DiffUtil.ItemCallback<Sponsor>
    }
}
