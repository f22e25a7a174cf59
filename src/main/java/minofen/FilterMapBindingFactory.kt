/*
 * Builds the view binding for the filter-map screen from an already inflated root view. It looks
 * up each required child by ID in a fixed order and fails as soon as one is absent. Partway
 * through, it descends into the bottom sheet to build a FilterBottomSheetBinding, then continues
 * with the remaining root children. Two running ID variables, one for root-level views and one for
 * views inside the sheet, hold the ID currently being looked up, so the exception message names
 * the first missing view. The root must be a CoordinatorLayout and the sheet a LinearLayout.
 */
package minofen

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FilterBottomSheetBinding
import databinding.FragmentEventsFilterMapBinding
import views.ViewFinder

class FilterMapBindingFactory : (View) -> FragmentEventsFilterMapBinding {
    companion object {
        /**
         * Shared instance. It can be reused for every inflation because invoke keeps all of its
         * state in locals.
         */
        @JvmField val BINDER: FilterMapBindingFactory = FilterMapBindingFactory()
    }

    override fun invoke(p0: View): FragmentEventsFilterMapBinding {
        // id is set just before each root-level lookup. If a lookup fails, control reaches the
        // final throw with id still naming that view.
        var id = R.id.back
        val back = ViewFinder.findChildViewById(R.id.back, p0) as FloatingActionButton?
        run l1@{
            if (back != null) {
                id = com.davemorrissey.labs.subscaleview.R.id.content
                // The content view is only checked for presence and is not passed to the binding.
                if ((ViewFinder.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.content, p0) as ConstraintLayout?) != null) {
                    id = R.id.filterBottomSheet
                    val filterBottomSheet = ViewFinder.findChildViewById(R.id.filterBottomSheet, p0)
                    if (filterBottomSheet != null) {
                        // This is an unchecked cast, so a sheet that is not a LinearLayout throws
                        // ClassCastException rather than the missing-view exception.
                        val sheetLayout = filterBottomSheet as LinearLayout
                        // sheetId plays the role of id for views inside the sheet. For example, if
                        // eventsRecycler is absent, sheetId is R.id.eventsRecycler when the nested
                        // ifs fall through, and the sheet-level throw reports that name.
                        var sheetId = R.id.divider
                        val divider = ViewFinder.findChildViewById(R.id.divider, filterBottomSheet)
                        if (divider != null) {
                            sheetId = R.id.eventsAmount
                            val eventsAmount = ViewFinder.findChildViewById(R.id.eventsAmount, filterBottomSheet) as TextView?
                            if (eventsAmount != null) {
                                sheetId = R.id.eventsRecycler
                                val eventsRecycler = ViewFinder.findChildViewById(R.id.eventsRecycler, filterBottomSheet) as RecyclerView?
                                if (eventsRecycler != null) {
                                    sheetId = R.id.filterPresets
                                    val filterPresets = ViewFinder.findChildViewById(R.id.filterPresets, filterBottomSheet) as RecyclerView?
                                    if (filterPresets != null) {
                                        sheetId = R.id.peekContent
                                        val peekContent = ViewFinder.findChildViewById(R.id.peekContent, filterBottomSheet) as LinearLayout?
                                        if (peekContent != null) {
                                            sheetId = com.davemorrissey.labs.subscaleview.R.id.title
                                            val title = ViewFinder.findChildViewById(
                                                com.davemorrissey.labs.subscaleview.R.id.title,
                                                filterBottomSheet
                                            ) as TextView?
                                            if (title != null) {
                                                // All sheet views were found, so the nested binding
                                                // is built before the remaining root views are
                                                // checked.
                                                val contentBinding = FilterBottomSheetBinding(
                                                    sheetLayout, divider, eventsAmount, eventsRecycler, filterPresets,
                                                    peekContent, title
                                                )
                                                id = R.id.filterButton
                                                val filterButton = ViewFinder.findChildViewById(R.id.filterButton, p0) as FrameLayout?
                                                if (filterButton != null) {
                                                    id = R.id.filterIcon
                                                    // filterIcon only has to exist and is not stored.
                                                    if ((ViewFinder.findChildViewById(R.id.filterIcon, p0) as ImageView?) != null) {
                                                        id = R.id.map
                                                        val map = ViewFinder.findChildViewById(R.id.map, p0) as FragmentContainerView?
                                                        if (map != null) {
                                                            id = R.id.searchBar
                                                            val searchBar = ViewFinder.findChildViewById(R.id.searchBar, p0) as LinearLayout?
                                                            if (searchBar != null) {
                                                                id = R.id.searchBarInput
                                                                val searchBarInput = ViewFinder.findChildViewById(R.id.searchBarInput, p0) as EditText?
                                                                if (searchBarInput != null) {
                                                                    id = R.id.searchIcon
                                                                    // searchIcon, like content and filterIcon, must
                                                                    // exist but is not stored. Reaching the return means
                                                                    // every lookup succeeded.
                                                                    if ((ViewFinder.findChildViewById(R.id.searchIcon, p0) as ImageView?) != null) {
                                                                        // The root is cast to CoordinatorLayout only here,
                                                                        // so a different root type fails with
                                                                        // ClassCastException after all lookups have passed.
                                                                        return FragmentEventsFilterMapBinding(
                                                                            p0 as CoordinatorLayout,
                                                                            back, contentBinding, filterButton, map, searchBar,
                                                                            searchBarInput
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a root view checked after the sheet,
                                                // from filterButton through searchIcon, is missing.
                                                // Skipping the sheet-level throw makes the message
                                                // name that root-level id, e.g. R.id.map when the
                                                // map container is absent.
                                                return@l1
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The name is resolved through the sheet's resources because sheetId
                        // refers to a view under the sheet.
                        val resourceName = filterBottomSheet.resources.getResourceName(sheetId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
        }
        // Reached when back, content or the sheet itself is missing, or through return@l1.
        // getResourceName turns the integer ID into a readable name for the message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
