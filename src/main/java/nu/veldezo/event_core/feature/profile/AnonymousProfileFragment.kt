/*
 * Profile tab screen with header, sign-up and sign-in buttons and a swipeable tour. All three
 * buttons use one click listener class, told apart only by the index 0, 1 or 2. The tour pager
 * shows every TourItem, and the page indicator is sized from that pager's adapter. The view model
 * belongs to the parent fragment, so this screen must be nested inside one.
 */
package nu.veldezo.event_core.feature.profile

import Ai.InsetsLambda
import app.databinding.FragmentProfileAnonymousBinding
import app.fragment.glue.DispatchingPageCallback
import app.profile2.AnonymousProfileClickListener
import app.profile2.ProfileAnonymousBindingFactory
import app.profile2.ProfileViewModel
import app.tour.TourPagerAdapter
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.DispatchLambda
import nu.veldezo.event_core.feature.profile.tour.TourItem
import sf.ThemeColors

@AndroidEntryPoint
class AnonymousProfileFragment : Hilt_AnonymousProfileFragment() {

    val binding: FragmentProfileAnonymousBinding by b_2.i0(this, ProfileAnonymousBindingFactory, DispatchLambda(0))

    /**
     * The lazy delegate resolves on first access, and requireParentFragment throws
     * IllegalStateException if the fragment has no parent fragment at that time.
     */
    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() }) // The profile tab's own view model (ProfileFragment observes its events)

    /**
     * Page change callback registered on the tour pager.
     */
    private val pageChangeCallback = DispatchingPageCallback(1, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, InsetsLambda(18, this))

        viewModel.trackProfileView(false)

        binding.headerButton.setOnClickListener(AnonymousProfileClickListener(this, 0))

        binding.signUpButton.apply {
            setTextColor(b_2.d0(ThemeColors.primaryColor()))
            setOnClickListener(AnonymousProfileClickListener(this@AnonymousProfileFragment, 1))
        }

        binding.signInButton.setOnClickListener(AnonymousProfileClickListener(this, 2))

        val tourAdapter = TourPagerAdapter()
        // values() returns the constants in declaration order, so the tour pages follow the order
        // in which TourItem declares them.
        val tourItems = TourItem.values().toList()
        tourAdapter.items.clear()
        // The list is filled before the adapter is set on the pager, so the pager reads the full
        // list the first time it lays out.
        tourAdapter.items.addAll(tourItems)
        tourAdapter.notifyItemRangeChanged(0, tourAdapter.items.size)

        binding.tourPager.apply {
            adapter = tourAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding.pageIndicator.apply {
            setSelectedColor(ThemeColors.primaryColor())
            setUnselectedColor(requireContext().getColor(R.color.color_on_background_40))
            // Counts the adapter just attached. For example, five TourItem constants give a count
            // of five. The ?: 0 only applies if the pager has no adapter.
            count = binding.tourPager.adapter?.itemCount ?: 0
        }
    }

    companion object {
        /** The fragment's delegated properties as its Java click listeners read them. */
        @JvmField val bindingProperties: Array<reflect.FragmentProperty> = arrayOf()
    }
}
