/*
 * Veldezo version of the image layout, wired to the same activity-scoped ImageViewModel. Taps on
 * capture, pick and submit go to the matching view model calls. The view follows the view model's
 * progress and image values. The submit label comes from the ImageViewModelType extra.
 */
package nu.veldezo.sportid.image

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import common.ImageStyle
import databinding.FragmentSportunityImageBinding
import app.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import app.ui.photo.ImageViewModel

/**
 * Veldezo layout for the image screen; unlike the Material version it also has a cancel button,
 * and cancel and close both finish.
 */
class VeldezoImageFragment : Fragment(R.layout.fragment_veldezo_image), KoinComponent {
    private val binding by viewBinding(FragmentSportunityImageBinding::bind)
    private val viewModel: ImageViewModel by activityViewModel()
    private val imageViewModelType by extraOr<ImageViewModelType>()
    private val style by extraOr<ImageStyle>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the style has a color, it tints the icon, submit button and spinner, and colors the
        // close and cancel text. Without one, the layout's colors stay.
        style.color?.let {
            val colorStateList = ColorStateList.valueOf(it)
            binding.icon.imageTintList = colorStateList
            binding.submit.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList
            binding.close.setTextColor(it)
            binding.cancel.setTextColor(it)
        }

        binding.capture.setOnClickListener {
            viewModel.capture()
        }

        binding.pick.setOnClickListener {
            viewModel.pickImage()
        }

        binding.submit.apply {
            // The submit value is a string resource id taken from the enum, so setText resolves it
            // as a resource.
            setText(imageViewModelType.submit)
            setOnClickListener {
                viewModel.upload()
            }
        }

        binding.close.setOnClickListener {
            viewModel.shouldFinish()
        }

        binding.cancel.setOnClickListener {
            viewModel.shouldFinish()
        }

        viewModel.progress.observe(
            viewLifecycleOwner
        ) { visible ->
            binding.submit.isEnabled = visible != true
            // Submit is disabled only while progress is true. A null or false value enables submit
            // and hides the spinner.
            binding.progress.isVisible = visible == true
        }
        // Glide loads each image the view model posts into the icon, cropped to a circle.
        viewModel.image.observe(
            viewLifecycleOwner
        ) { uploadImage ->
            Glide.with(this).load(uploadImage)
                .transform(CircleCrop())
                .into(binding.icon)
        }
    }

    companion object {
        /**
         * The extras may be null. An empty bundle is stored in that case, so argument lookups
         * always have a bundle to read.
         */
        fun newInstance(extras: Bundle?) = VeldezoImageFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
