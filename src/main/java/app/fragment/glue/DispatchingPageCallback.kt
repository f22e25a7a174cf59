/*
 * Drives several pager screens from one ViewPager2 callback type, with the screen chosen by kind
 * and held as an untyped target. The two-argument constructor pairs a kind with the object it
 * drives. The no-argument constructor builds kind 5, a composite that relays each of the three
 * events, unchanged, to every callback in its list. onPageScrollStateChanged acts only for kinds 4
 * and 5, and onPageScrolled only for kinds 5 and 6. onPageSelected has a branch for each of kinds
 * 0 to 6 and a shared fallback for every other kind. The target is cast on each event, so a kind
 * paired with the wrong object type fails with ClassCastException at the first event, not at
 * construction.
 */
package app.fragment.glue

import android.view.View
import com.google.android.material.datepicker.w_2
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import java.util.ArrayList
import java.util.ConcurrentModificationException
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import androidx.viewpager2.widget.ViewPager2
import paging.PageStateListener

/**
 * Page change callback whose work on [target] depends on [kind]; kind 5 forwards every event
 * to a list of callbacks.
 */
class DispatchingPageCallback : ViewPager2.OnPageChangeCallback {

    /**
     * Each event method branches on this value; kinds without a branch in onPageScrollStateChanged
     * or onPageScrolled do nothing there.
     */
    val kind: Int
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    constructor() {
        kind = 5
        // The capacity of 3 only sizes the list, which starts empty, so dispatch reaches no
        // callback until callbacks are added to it.
        target = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            // The scroll state value is ignored, and the listener always receives false; kind 4
            // does the same on page selection.
            4 -> {
                (this.target as PageStateListener).onStateChanged(false)
                return
            }
            5 -> {
                try {
                    // The ArrayList iterator fails fast, so a callback that adds to or removes
                    // from this list during the loop makes the next step throw
                    // ConcurrentModificationException.
                    for (item in this.target as ArrayList<*>) {
                        val callback = item as ViewPager2.OnPageChangeCallback
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (cause: ConcurrentModificationException) {
                    // The exception is rethrown with the original as its cause, so the stack trace
                    // still shows which callback changed the list.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        cause
                    )
                }
                return
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.kind) {
            5 -> {
                try {
                    for (item in this.target as ArrayList<*>) {
                        val callback = item as ViewPager2.OnPageChangeCallback
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (cause: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        cause
                    )
                }
                return
            }
            // The indicator receives the offset first and the position second, the reverse of this
            // callback's own parameter order.
            6 -> {
                (this.target as com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator).a(
                    positionOffset,
                    position
                )
                return
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val target = this.target
        when (this.kind) {
            0 -> {
                with(target as RaceReplayFullScreenFragment) {
                    binding.participantPagerContainer.visibility
                    return@onPageSelected
                }
            }
            1 -> {
                with(target as AnonymousProfileFragment) {
                    // Keeps the profile page indicator's selection equal to the pager page.
                    binding.pageIndicator.setSelection(position)
                    return@onPageSelected
                }
            }
            2 -> {
                with(target as ProfileSetupFragment) {
                    // Selection is forwarded as the raw page index; the view model decides what
                    // page that is.
                    viewModel.selectPage(position)
                    return@onPageSelected
                }
            }
            3 -> {
                with(target as SelfieFragment) {
                    // The pager adapter's item at this position must be a SelfieOverlay, or the
                    // cast throws.
                    selfieViewModel.selectedOverlay = pagerAdapter.getItem(position) as SelfieOverlay
                    // Move the gallery highlight to the selected overlay
                    val adapter = galleryAdapter
                    val previous = adapter.selectedPosition
                    // Both rows are rebound so the old one loses the highlight and the new one
                    // gains it; moving from 2 to 5 rebinds rows 2 and 5, while reselecting 5
                    // rebinds nothing.
                    if (position != previous) {
                        adapter.selectedPosition = position
                        adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(position)
                    }
                    val layoutManager = binding.gallery.layoutManager
                    // A gallery without a layout manager cannot scroll, so the scroll is skipped.
                    if (layoutManager != null) {
                        // A fresh scroller is built on each selection and aimed at the same
                        // position, so the gallery follows the pager.
                        val scroller = w_2(requireContext(), 2)
                        scroller.targetPosition = position
                        layoutManager.startSmoothScroll(scroller)
                    }
                    return@onPageSelected
                }
            }
            4 -> {
                (target as PageStateListener).onStateChanged(false)
                return
            }
            5 -> {
                try {
                    for (item in target as ArrayList<*>) {
                        val callback = item as ViewPager2.OnPageChangeCallback
                        callback.onPageSelected(position)
                    }
                } catch (cause: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        cause
                    )
                }
                return@onPageSelected
            }
            6 -> {
                (target as IndefinitePagerIndicator).c(position)
                return@onPageSelected
            }
        }
        // Every kind without its own branch, including 7 and above, is treated as the share result
        // fragment; the pager shows only on page 1.
        with(target as ShareResultFragment) {
            binding.viewPager.visibility = if (position == 1) View.VISIBLE else View.GONE
            // The new page is also pushed into the view model's selected page state, after the
            // visibility change.
            viewModel.selectedPage.updateState(null, position)
        }
    }
}
