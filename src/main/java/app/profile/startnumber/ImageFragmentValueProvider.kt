/*
 * Produces one of three values for ProfileSetupImageFragment, chosen by the type fixed at
 * construction: a dialog offering two photo sources, a content Uri for a cache file, or the
 * fragment's last-page flag. The result is typed Any, so each caller must cast it to what its type
 * yields.
 */
package app.profile.startnumber

import android.view.View
import androidx.core.content.FileProvider
import app.core.ContextHolder
import app.databinding.StatsBinding
import app.eventalert.EventAlertDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.io.File
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/**
 * Lazy value providers for [ProfileSetupImageFragment].
 */
class ImageFragmentValueProvider(
    val fragment: ProfileSetupImageFragment,
    val type: Int,
) : Function0<Any> {

    // type 0: photo source dialog
    // type 1: Uri for the camera output
    // other: reads "extra_is_last_page" from the arguments
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // photo source dialog: take a photo or choose from the gallery
                val context = fragment.requireContext()
                val builder = EventAlertDialog.Builder(context)
                builder.setTitle(R.string.photo_alert_dialog_title)
                builder.setMessage(R.string.photo_alert_dialog_message)
                // Kind 0 backs the positive button and kind 1 the gallery button, so the two
                // choices differ only by that number.
                val takePictureListener = PhotoSourceClickListener(fragment, 0)
                val takePictureText = context.getString(R.string.take_photo)
                // Hiding the spacer and showing container1 lets label1 carry the take-photo text.
                val binding = builder.binding
                (binding as StatsBinding).spacer.visibility = View.GONE
                binding.container1.visibility = View.VISIBLE
                binding.label1.text = takePictureText
                builder.positiveListener = takePictureListener
                builder.setSecondaryButton(
                    R.string.choose_from_gallery,
                    PhotoSourceClickListener(fragment, 1),
                )
                builder.setCancelButton(R.string.cancel)
                builder.create()
            }
            1 -> {
                // Uri for the camera output
                val tempFile = File(fragment.requireActivity().cacheDir, "avatar_temp")
                // The authority must match a FileProvider declared for this package; every call
                // yields the Uri of the same avatar_temp file.
                FileProvider.getUriForFile(
                    ContextHolder.context,
                    "${ContextHolder.context.packageName}.fileprovider",
                    tempFile,
                )
            }

            else -> {
                // Null arguments or a missing key both yield false.
                fragment.arguments?.getBoolean("extra_is_last_page", false) ?: false
            }
        }
    }
}
