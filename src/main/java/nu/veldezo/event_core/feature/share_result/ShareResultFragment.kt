/*
 * Runs the share-result flow: a ViewPager2 of pages from ShareResultPagerAdapter, back, abort and
 * next buttons, a Compose processing overlay, and reactions to events from the shared
 * activity-scoped ShareViewModel. The result id from the navigation arguments goes into the view
 * model in onCreate, before the view and its pages exist. Every page change vibrates and, unless
 * the adapter allows swiping back, positions below 2 are redirected to page 2 with swiping turned
 * off. Next either shares the selected card on the selfie-result page or clears the selfie state
 * and moves there, and view-model events move the pager to page 0 or page 1.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentShareResultBinding
import shareresult.SelfieActionArgsHolder
import shareresult.ShareResultPagerAdapter
import app.detail.ShareViewModel
import app.ui.overlay.OverlayLambda
import weather.theme.EventTheme
import theme.ThemeColors

/**
 * This fragment shows the share results.
 */
class ShareResultFragment : Hilt_ShareResultFragment() {

    /**
     * Activity-scoped, so this fragment and the page fragments that also use activityViewModels
     * share one instance and its state.
     */
    val viewModel: ShareViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; the page callback and click listeners read it.
     */
    private lateinit var viewPager: ViewPager2
    val binding by b_2.i0(this, FragmentShareResultBinding::bind) {}

    private val executor by g_2.K(this)

    private val navArgs: SelfieActionArgsHolder by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, so the id is in the view model before onViewCreated builds the pager.
        viewModel.resultId.set(navArgs.resultId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the container by the system bar insets each time insets are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            setWindowInsetPadding(insets, systemBars = true)
        }

        viewPager = binding.viewpager

        val activity = requireActivity()
        // The adapter uses this fragment's child fragment manager and view lifecycle, so page
        // fragments are owned by this fragment rather than the activity.
        val adapter = ShareResultPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle
        )

        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Vibrates on every selection, including ones made in code.
                playVibration(EventVibrationEffect.TICK)

                // Don't allow swiping back into the Selfie page
                if ((viewPager.adapter as ShareResultPagerAdapter).allowSwipingBack) {
                    viewPager.isUserInputEnabled = true
                } else {
                    // Example without allowSwipingBack: selecting position 1 scrolls smoothly to 2
                    // and turns swiping off, and selecting 3 turns it back on.
                    if (position < 2) {
                        viewPager.setCurrentItem(2, true)
                        viewPager.isUserInputEnabled = false
                    } else {
                        viewPager.isUserInputEnabled = true
                    }
                }
            }
        })

        binding.btnBack.setOnClickListener {
            // The view model outlives this fragment, so it is reset before leaving to keep this
            // flow's state from carrying over.
            viewModel.reset()
            // Inclusive pop, so fragmentShareResultIntro is removed as well.
            findNavController().popBackStack(R.id.fragmentShareResultIntro, true)
        }

        binding.btnAbort.setOnClickListener {
            viewModel.reset()

            // Non-inclusive pop, so everything above fragmentHome is removed and home stays.
            findNavController().popBackStack(R.id.fragmentHome, false)
        }

        binding.btnNext.apply {
            setIconTint(ThemeColors.tint())
            setTextColor(ThemeColors.textColor())
            setOnClickListener {
                // Only the selfie-result page shares; elsewhere savedSelfieUri and the selfie-only
                // flag are cleared before scrolling to that page.
                if (viewPager.currentItem == ShareResultPagerAdapter.IDX_SELFIE_RESULT) {
                    viewModel.shareSelectedCard()
                } else {
                    viewModel.savedSelfieUri = null
                    viewModel.setSelfieOnly(false)
                    viewPager.setCurrentItem(ShareResultPagerAdapter.IDX_SELFIE_RESULT, true)
                }
            }
        }

        // Disposes the composition when the fragment's view tree lifecycle is destroyed.
        binding.processingOverlay.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.processingOverlay.setContent {
            EventTheme {
                // Gives the column a fade while the inner overlay's alpha switches at once:
                // turning processing on shows the card as the column fades in, and turning it off
                // hides the card right away.
                val alpha by animateFloatAsState(
                    targetValue = if (viewModel.isProcessingImage) 1f else 0f, label = "alpha"
                )

                EventTheme {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .alpha(
                                alpha
                            ), verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        OverlayLambda(
                            text = "Processing image…",
                            icon = R.drawable.ic_share,
                            isLoading = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(
                                    alpha = if (viewModel.isProcessingImage) 1f else 0f
                                )
                        )
                    }
                }
            }
        }

        // Each saved event shows a check-icon overlay with the saved message on the root view.
        viewModel.imageSavedEvent.observe(viewLifecycleOwner) {
            OverlayLambda(
                text = getString(R.string.share_image_saved_successfully),
                icon = R.drawable.ic_check
            ).create(binding.root)
        }

        b_2.P(viewModel.returnToFirstPage, viewLifecycleOwner) {
            // This change of page also passes through the page callback above, so the swipe-back
            // rule applies to it.
            playVibration(EventVibrationEffect.CLICK)
            viewPager.currentItem = 0
        }

        b_2.P(viewModel.processingFailed, viewLifecycleOwner) {
            // Failure vibrates and returns the pager to page 1.
            playVibration(EventVibrationEffect.FAILED)
            viewPager.currentItem = 1
        }

    }

}
