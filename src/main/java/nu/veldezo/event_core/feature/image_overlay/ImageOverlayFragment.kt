/*
 * Shows one image from the URL in its navigation arguments on a screen drawn under the system
 * bars. The status bar turns transparent in onResume and goes back to the scrim color in onPause,
 * so the change lasts only while this screen is in front. onViewCreated pads the root by the
 * system bar insets, tints the share spinner with the theme primary color, wires the close button
 * and loads the image once theme colors are reported.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import coil.load
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentImageOverlayBinding
import app.timeline.ActionClickListener
import overlay.ImageOverlayFragmentArgs
import theme.ThemeColors

@AndroidEntryPoint
class ImageOverlayFragment : Hilt_ImageOverlayFragment() {

    val binding by b_2.i0(this, FragmentImageOverlayBinding::bind) {}
    val navController by g_2.K(this)
    private val args: ImageOverlayFragmentArgs by navArgs()

    fun loadImage(url: String) {
        // Load the image with a placeholder
        binding.image.load(url) {
            placeholder(b_2.V(requireContext()))
        }
    }

    override fun onPause() {
        super.onPause()
        // Restore dark status bar
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()
        // Make status bar transparent for this screen
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All four system bar insets become padding so content stays clear of the status and
        // navigation bars, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                systemBarInsets.bottom
            )

            insets
        }

        binding.shareSpinner.indeterminateTintList = ThemeColors.primaryColorStateList()

        // Goes back to the screen beneath (app.timeline.ActionClickListener kind 28: navigateUp).
        binding.closeBtn.setOnClickListener(ActionClickListener(28, this))

        // Every emission reloads args.imageUrl, so the image appears only after colorsLoaded has
        // emitted.
        ThemeColors.colorsLoaded.observe(viewLifecycleOwner) {
            loadImage(args.imageUrl)
        }
    }
}
