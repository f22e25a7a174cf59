/*
 * Shows the comparison screen for one participant in one race and connects its views to
 * CompareViewModel. The status bar is dark while the screen is resumed and goes back to the scrim
 * colour in onPause, so the onResume and onPause overrides must be kept in step. onViewCreated
 * pads the root for the system bars and turns off the map controls. It also subscribes the header,
 * follow label, favourites card and disclaimer to the view model's LiveData, using
 * viewLifecycleOwner. Clicks go back to the view model through toggleFavorite, or move to another
 * screen through fragmentAccessor with the race and participant ids from args.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.support.v4.media.session.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.provideFragmentAccessor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.compare.CompareCallback
import app.compare.CompareClickListener
import app.compare.CompareFragmentArgs
import compare.CompareSharedViewModel
import compare.CompareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.replay.MapLifecycleObserver
import nu.veldezo.event_core.databinding.FragmentCompareBinding
import theme.colorFromAttr

@AndroidEntryPoint
internal class CompareFragment : Hilt_CompareFragment() {

    /**
     * Bound from the existing view, so it can only be read once the view exists, as onViewCreated
     * does.
     */
    val binding by viewBinding(FragmentCompareBinding::bind) { }

    val viewModel: CompareViewModel by viewModels()
    /**
     * Activity-scoped, so the compare-to fragments that declare the same delegate get this same
     * instance.
     */
    private val compareViewModel: CompareSharedViewModel by activityViewModels()

    val fragmentAccessor = provideFragmentAccessor()

    /**
     * Supplies participantId and raceId, which go in compareArgs to every compare card's
     * destination.
     */
    val args by navArgs<CompareFragmentArgs>()

    private val mapHelper = MapLifecycleObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The status bar is recoloured each time the view is created; onResume restores it after
        // onPause reset it.
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color(0xFF172B4D).toArgb()
    }

    override fun onPause() {
        super.onPause()
        // Restores the scrim colour so that screens shown after this one don't keep the dark
        // compare colour.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the system bars. The insets are returned unchanged,
            // so children still receive them.
            binding.root.updatePadding(bottom = systemBarInsets.bottom)
            insets
        }

        // Maps
        val mapFragment = binding.avatarImage.getFragment<SupportMapFragment>()
        mapHelper.bind(mapFragment) { googleMap ->
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isZoomControlsEnabled = false
        }

        binding.followButton.apply {
            setRippleColor(colorFromAttr(R.attr.colorSecondary, this))

            setOnClickListener {
                viewModel.toggleFavorite()
            }
        }

        // The header and the replay target share CompareClickListener and are told apart by the
        // second argument: 0 here, 1 below.
        binding.headerFrame.setOnClickListener(CompareClickListener(this, 0))

        binding.raceReplayClickTarget.setOnClickListener(CompareClickListener(this, 1))

        // The compared participant fills the header card (name, initials, time, follow state)
        viewModel.state.observe(viewLifecycleOwner, CompareCallback(this, 0)::invoke)
        // True shows the unfollow label; false shows the follow label.
        viewModel.other.observe(viewLifecycleOwner) { isFavorite ->
            binding.followButton.text = if (isFavorite) getString(R.string.compare_unfollow_btn) else getString(R.string.compare_follow_btn)
        }

        // The compare cards: each compare-to card opens its screen for the compared athlete and
        // race, the favourites card (ScreenContentLambda2 kind 0) the favourites screen; under them
        // the race's data disclaimer (kind 8)
        val compareArgs = androidx.core.os.bundleOf("selectedParticipantId" to args.participantId, "raceId" to args.raceId)
        // Every card reuses the one bundle, so each destination gets the same
        // selectedParticipantId and raceId. The accessor's value is read at click time, not when
        // the view is created.
        val open = { action: Int -> fragmentAccessor.value.navigate(action, compareArgs) }
        binding.compareToCategory.setContent { CompareToCard(getString(R.string.compare_to_category), { open(R.id.action_compare_to_compareToCategoryFragment) }) }
        binding.compareToEvent.setContent { CompareToCard(getString(R.string.compare_to_event), { open(R.id.action_compare_to_compareToEventFragment) }) }
        binding.compareToTracx.setContent { CompareToCard(getString(R.string.compare_to_tracx), { open(R.id.action_compare_to_compareToTracxFragment) }) }
        // Each emission rebuilds the favourites card. The ranking is copied into a new ArrayList,
        // so later changes to the emitted list don't reach the card.
        viewModel.favourites.observe(viewLifecycleOwner) { ranking ->
            val favouritesCard = composition.TrackedComposable(-1587232146, app.compare.ScreenContentLambda2(0, ArrayList(ranking)), true)
            binding.compareWithFavourites.setContent { CompareToCard(null, { open(R.id.action_compare_to_compareToMyFavouritesFragment) }, favouritesCard) }
        }
        viewModel.indicator.observe(viewLifecycleOwner) { race ->
            if (race == null) return@observe
            // Only CHIPTIME picks the chip-time text; every other start type gets the gun-time
            // text.
            val disclaimer = if (race.startType == nu.veldezo.event_core.data.model.RaceStartType.CHIPTIME) R.string.participant_detail_data_disclaimer_chiptime
            else R.string.participant_detail_data_disclaimer_guntime
            binding.compareDisclaimer.setContent(composition.TrackedComposable(1830216542, app.compare.ScreenContentLambda2(8, getString(disclaimer)), true))
        }
    }
}
