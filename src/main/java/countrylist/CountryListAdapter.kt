/*
 * Shows countries in a RecyclerView, one row per country with its flag and name, and reports taps
 * through the constructor callback. ListAdapter diffs each submitted list with DIFF, matching rows
 * by alpha2, so a re-sorted list moves rows instead of rebinding all of them.
 */
package countrylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country

/**
 * Rows of the country picker: flag and name; a tap hands the country to [onCountryClick].
 */
class CountryListAdapter(
    private val onCountryClick: (Country) -> Unit,
) : ListAdapter<Country, CountryListAdapter.CountryViewHolder>(DIFF) {

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions fail when a row is created if item_country_list lacks these ids.
         */
        val flag: ImageView = view.findViewById<ImageView>(R.id.flag)!!
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country_list, parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.name.text = country.countryName
        // Zero is never a valid resource id, so the image is cleared instead, which also stops a
        // recycled row from keeping the previous country's flag.
        if (country.flagResource != 0) {
            holder.flag.setImageResource(country.flagResource)
        } else {
            holder.flag.setImageDrawable(null)
        }
        // The listener captures this row's country and is replaced on every bind.
        holder.itemView.setOnClickListener { onCountryClick(country) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Country>() {
            override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.alpha2 == newItem.alpha2
            override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
        }
    }
}
