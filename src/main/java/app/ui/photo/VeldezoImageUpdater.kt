/*
 * Applies an image Uri or a loading flag to a VeldezoImageFragment's views, with branch deciding
 * how p1 is read: 0 as a nullable Uri, anything else as a non-null Boolean. A null Uri shows the
 * empty circle, camera icon, skip button and the unselected title and description. A set Uri shows
 * the avatar and background, the selected texts and the reset button. The start button appears
 * only with an image set and loading known to be off, a rule that both paths apply from their own
 * input and the view model's other value.
 */
package app.ui.photo

import android.net.Uri
import android.view.View
import nu.veldezo.sportid.image.VeldezoImageFragment

class VeldezoImageUpdater (val branch: Int, val fragment: VeldezoImageFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (branch) {
        0 -> {
            // The cast accepts null, so clearing the image puts every view back in its empty
            // state.
            didSetImageUri(p1 as Uri?)

            Unit
        }
        else -> didChangeLoading(p1 as Boolean)
    }

    // region didSetImageUri implementation
    private fun didSetImageUri(value: Uri?) {
        with(fragment) {
            binding.backgroundImage.setImageURI(value)

            // GONE here, whereas the material updater keeps the circle's space with INVISIBLE.
            binding.circleBackground.visibility = if (value == null) View.VISIBLE else View.GONE
            binding.cameraIcon.visibility = if (value == null) View.VISIBLE else View.GONE
            // The same Uri is loaded into both the avatar and the background; a null Uri clears
            // both images.
            binding.avatar.setImageURI(value)
            binding.avatar.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.title.setText(
                if (value == null) imageType.value.title else imageType.value.selectedTitle
            )
            binding.subtitle.setText(
                if (value == null) imageType.value.description else imageType.value.selectedDescription
            )

            // A null loading value does not count as off, so the button stays hidden until loading
            // is known to be false.
            binding.selectAndStartButton.visibility =
                if (value != null && viewModel.loading.value == false) View.VISIBLE else View.GONE
            // reset and skip are always opposite: reset shows with an image, skip without one.
            binding.reset.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.skip.visibility = if (value != null) View.GONE else View.VISIBLE
        }
    }
    // endregion

    private fun didChangeLoading(isLoading: Boolean) {
        with(fragment) {
            binding.selectAndStartButton.visibility = if (!isLoading && viewModel.imageUri.value != null) View.VISIBLE else View.GONE
        // The loader shows exactly while loading, whether or not an image is set.
        binding.selectAndStartLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
