/*
 * Binds the rows of the event filter sheet: sport, date range, country, distance and race state.
 * Each class holds its row's root and the views that row's code touches. Each companion inflate
 * calls inflateRow to create the row and optionally attach it, then looks every id up with
 * ViewCompat.requireViewById, which throws IllegalArgumentException when a view is absent. Unlike
 * the Java bindings, these classes offer no bind or one-argument inflate. Rows come from either
 * these inflate functions or the public constructors.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.RangeSlider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

// View bindings of the event filter sheet's rows (item_event_filter_*.xml).

private fun inflateRow(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View {
    // Inflates with attachToRoot false so the row's own root comes back even when parent is given.
    // A non-null parent then only lends the row its layout params.
    val view = inflater.inflate(layout, parent, false)
    // Because of the safe call, attach = true with a null parent yields a detached row instead of
    // throwing, unlike the addView calls in the Java bindings.
    if (attach) parent?.addView(view)
    return view
}

/**
 * The root is typed as plain View, so the row layout may use any root class without a cast.
 */
class ItemEventFilterSportBinding(
    private val rootView: View,
    val sportHeader: View,
    val plusMinusIcon: ImageView,
    val sportRecycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventFilterSportBinding {
            val view = inflateRow(inflater, R.layout.item_event_filter_sport, parent, attachToParent)
            // requireViewById infers its type from each constructor parameter. A view of the wrong
            // class under an id therefore throws ClassCastException as the argument is passed.
            return ItemEventFilterSportBinding(
                view, ViewCompat.requireViewById(view, R.id.sportHeader), ViewCompat.requireViewById(view, R.id.plusMinusIcon),
                ViewCompat.requireViewById(view, R.id.sportRecycler),
            )
        }
    }
}

class ItemEventFilterDateRangeBinding(
    private val rootView: View,
    val dateHeader: View,
    val plusMinusIcon: ImageView,
    val dateContent: View,
    val rangeRecycler: RecyclerView,
    val customRangeContainer: View,
    val dateText: TextView,
    val iconImageView: ImageView,
    val clearIconImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventFilterDateRangeBinding {
            val view = inflateRow(inflater, R.layout.item_event_filter_date_range, parent, attachToParent)
            // Arguments follow constructor order, and requireViewById calls run left to right, so
            // the first absent id aborts the rest.
            return ItemEventFilterDateRangeBinding(
                view, ViewCompat.requireViewById(view, R.id.dateHeader), ViewCompat.requireViewById(view, R.id.plusMinusIcon),
                ViewCompat.requireViewById(view, R.id.dateContent), ViewCompat.requireViewById(view, R.id.rangeRecycler),
                ViewCompat.requireViewById(view, R.id.customRangeContainer), ViewCompat.requireViewById(view, R.id.dateText),
                ViewCompat.requireViewById(view, R.id.iconImageView), ViewCompat.requireViewById(view, R.id.clearIconImageView),
            )
        }
    }
}

class ItemEventFilterCountryBinding(
    private val rootView: View,
    val editText: EditText,
    val iconImageView: ImageView,
    val clearIconImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventFilterCountryBinding {
            val view = inflateRow(inflater, R.layout.item_event_filter_country, parent, attachToParent)
            return ItemEventFilterCountryBinding(
                view, ViewCompat.requireViewById(view, R.id.editText), ViewCompat.requireViewById(view, R.id.iconImageView),
                ViewCompat.requireViewById(view, R.id.clearIconImageView),
            )
        }
    }
}

class ItemEventFilterDistanceBinding(
    private val rootView: View,
    val slider: RangeSlider,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventFilterDistanceBinding {
            val view = inflateRow(inflater, R.layout.item_event_filter_distance, parent, attachToParent)
            // requireViewById also searches the view itself, so the slider is found even if the id
            // sits on the row's root.
            return ItemEventFilterDistanceBinding(view, ViewCompat.requireViewById(view, R.id.slider))
        }
    }
}

class ItemEventFilterRaceStateBinding(
    private val rootView: View,
    val raceStateSwitchItem: SwitchCompat,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventFilterRaceStateBinding {
            val view = inflateRow(inflater, R.layout.item_event_filter_race_state, parent, attachToParent)
            return ItemEventFilterRaceStateBinding(view, ViewCompat.requireViewById(view, R.id.raceStateSwitchItem))
        }
    }
}
