package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.detail.ShareViewModel
import app.files.FileStore

/**
 * Share page that renders ShareResultScreen in Compose and opens ShareEventOverlayActivity when a
 * card asks for it.
 */
class ScreenSlideShareResultEventFragment : Fragment() {

    val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree lifecycle, so it is rebuilt if the view
            // is recreated in the pager.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ShareResultScreen(
                    viewModel = viewModel,
                    modifier = Modifier.padding(
                        bottom = 120.dp + 16.dp,
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listens on the activity's fragment manager because the sender is not a child of this
        // fragment; the view lifecycle owner removes the listener with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay",
            viewLifecycleOwner,
        ) { _, bundle ->
            val intent = Intent(requireActivity(), ShareEventOverlayActivity::class.java).apply {
                // Crop so it matches what the user sees
                val bitmap =
                    bundle.getParcelable<Bitmap>("bitmap")!!.crop(1080, 1080, bottomPadding = 100)

                // The bitmap is cropped to 1080 by 1080 with 100 of bottom padding before being
                // passed on, as a file: a bitmap this size is more than an intent can carry. Both
                // bundle entries must be present or the non-null assertions throw.
                val file = FileStore.newImageFile()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                putExtra("bitmapPath", file.path)
            }

            // Create a "zoom in" transition from the ShareResultVideoCard to the ShareEventOverlayActivity
            val view = bundle.getParcelable<ViewDestination>("view")!!
            // The reveal grows from the card's top-left corner over its full width and height.
            val options =
                ActivityOptionsCompat.makeClipRevealAnimation(view.view, 0, 0, view.width, view.height)
            startActivity(intent, options.toBundle())
        }
    }

}
