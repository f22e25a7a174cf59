/*
 * Handles one value per call, with kind picking the branch: an Event reloads the view model,
 * builds an OpenEventAction or toggles its favourite, a Boolean sets refreshing, and a list fills
 * the adapter. Each branch casts p0 first, so a value of the wrong type throws ClassCastException.
 */
package app.profile2

import android.view.View
import app.navigation.OpenEventAction
import com.bumptech.glide.c_2
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class GlobalProfileObserver(private val fragment: GlobalProfileFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> { p0 as Event
                fragment.viewModel.reload()
            }
            1 -> { p0 as Boolean
                fragment.binding.swipeRefreshLayout.setRefreshing(p0)
            }
            2 -> { @Suppress("UNCHECKED_CAST") val events = p0 as List<Event>
                // The recycler and the empty state never show together: an empty list hides the
                // recycler and shows emptyState.
                fragment.binding.eventsRecycler.visibility = if (events.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.adapter.submitList(events)
                fragment.binding.emptyState.root.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
            }
            3 -> { p0 as Event
                c_2.w(fragment.navController, OpenEventAction(p0.id))
            }
            else -> { p0 as Event
                fragment.eventViewModel.toggleFavourite(fragment.requireContext(), p0)
            }
        }
        return Unit
    }
}
