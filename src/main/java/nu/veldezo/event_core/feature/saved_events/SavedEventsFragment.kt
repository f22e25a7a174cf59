/*
 * Shows saved events in a refreshable list with an empty-state layout. Each resume launches
 * loadEventsPage on the fragment-scoped SavedEventsViewModel, so the list reloads whenever the
 * screen returns to the foreground. onViewCreated wires the views and builds the adapter. It then
 * observes the view model's loading, events and amount, plus the favourite states of the
 * activity-scoped StartupViewModel.
 */
package nu.veldezo.event_core.feature.saved_events

import app.timeline.ActionClickListener
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import bindings.FragmentSavedEventsBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import eventactions.EventActionHandler
import app.events.list.EventsAdapter
import kotlinx.coroutines.launch
import app.event.tasks.StartupViewModel
import app.savedevents.SavedEventsInsetsListener
import app.savedevents.SavedEventsObserver
import app.savedevents.SavedEventsViewModel
import theme.ThemeColors
import viewbinding.ViewBindingCallback

@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {

  val binding by b_2.i0(this, FragmentSavedEventsBinding::bind, ViewBindingCallback(0))

  val savedEventsViewModel: SavedEventsViewModel by viewModels()
  /**
   * Scoped to the activity, so this instance and its favourite states are shared with other
   * fragments that ask for it the same way.
   */
  private val eventViewModel: StartupViewModel by activityViewModels()
  val navController by g_2.K(this)

  /**
   * Assigned only in onViewCreated; reading it before the first view exists throws.
   */
  lateinit var eventsAdapter: EventsAdapter

  override fun onResume() {
    super.onResume()
    val viewModel = savedEventsViewModel
    // Runs in viewModelScope rather than a view scope, so a load keeps going after the fragment
    // pauses and stops only when the view model is cleared.
    viewModel.viewModelScope.launch { viewModel.loadEventsPage() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, SavedEventsInsetsListener(this))

    // attachToRoot is true, so the empty layout is added as a child of emptyView each time the
    // view is created.
    layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyView, true)
    binding.browseButton.setOnClickListener(ActionClickListener(27, this))

    binding.refresh.apply {
      setColorSchemeColors(
        ThemeColors.colorFromAttr(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, this)
      )
      setOnRefreshListener(SavedEventsInsetsListener(this@SavedEventsFragment))
    }

    // Init adapters
    eventsAdapter = EventsAdapter(
      true,
      SavedEventsObserver(this, 4),
      SavedEventsObserver(this, 5),
      EventActionHandler(12, this)
    )

    binding.eventsRecycler.adapter = eventsAdapter

    // Init view model

    eventViewModel.favouriteStates.observe(viewLifecycleOwner, Observer(SavedEventsObserver(this, 0)))
    // Bound to the view lifecycle, so these observers are removed when the view is destroyed and
    // do not pile up when it is recreated from the back stack.
    savedEventsViewModel.loading.observe(viewLifecycleOwner, Observer(SavedEventsObserver(this, 1)))
    savedEventsViewModel.events.observe(viewLifecycleOwner, Observer(SavedEventsObserver(this, 2)))
    savedEventsViewModel.amount.observe(viewLifecycleOwner, Observer(SavedEventsObserver(this, 3)))
  }
}
