/*
 * Material layout for the image screen. It tints its controls with the style color and passes
 * pick, capture, submit and close taps to the ImageViewModel. Because that view model is scoped to
 * the activity, the activity observes the results of these same calls. The view redraws from the
 * view model's progress and image values.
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
import databinding.FragmentMaterialImageBinding
import app.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import app.ui.photo.ImageViewModel

class MaterialImageFragment : Fragment(R.layout.fragment_material_image), KoinComponent {
    private val binding by viewBinding(FragmentMaterialImageBinding::bind)
    private val viewModel: ImageViewModel by activityViewModel()
    private val imageViewModelType by extraOr<ImageViewModelType>()
    private val style by extraOr<ImageStyle>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the style has no color, every control keeps the tint from its layout.
        style.color?.let {
            val colorStateList = ColorStateList.valueOf(it)

            binding.icon.imageTintList = colorStateList
            binding.submit.backgroundTintList = colorStateList
            binding.progress.indeterminateTintList = colorStateList
            binding.close.setTextColor(it)
        }

        binding.pick.setOnClickListener {
            viewModel.pickImage()
        }

        binding.submit.apply {
            setText(imageViewModelType.submit)
            setOnClickListener {
                viewModel.upload()
            }
        }

        binding.close.setOnClickListener {
            viewModel.shouldFinish()
        }

        binding.cameraCapture.setOnClickListener {
            viewModel.capture()
        }

        // Observe

        viewModel.progress.observe(
            viewLifecycleOwner
        ) { visible ->
            binding.submit.isEnabled = visible != true
            // A null progress counts as not busy: submit is enabled and the spinner is hidden.
            // Only true disables submit, so a second upload can't start while one is running.
            binding.progress.isVisible = visible == true
        }

        // Each image the view model posts replaces the last one, loaded into the icon with a
        // circle crop.
        viewModel.image.observe(
            viewLifecycleOwner
        ) { image ->
            Glide.with(this).load(image)
                .transform(CircleCrop())
                .into(binding.icon)
        }
    }

    companion object {
        /**
         * A null bundle becomes an empty one, so the extras delegates always read from an
         * arguments bundle.
         */
        fun newInstance(extras: Bundle?) = MaterialImageFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
