/*
 * Applies observed values to a MaterialImageFragment's views, with branch choosing what p1 holds:
 * 0 means an image Uri (null when cleared) and any other value means a loading flag. Both paths
 * set the start button from the same rule: it is visible only with an image set and loading off.
 * Each path reads the other input from the fragment's view model, so either order of events ends
 * in the same state.
 */
package app.ui.photo

import android.net.Uri
import android.view.View
import nu.veldezo.sportid.image.MaterialImageFragment

class MaterialImageUpdater(val branch: Int, val fragment: MaterialImageFragment) : (Any?) -> Unit {
    /**
     * The Uri branch accepts null, but p1 as Boolean throws on a null loading value.
     */
    override fun invoke(p1: Any?): Unit = when (branch) {
        0 -> {
            didSetImageUri(p1 as Uri?)

            Unit
        }
        else -> didChangeLoading(p1 as Boolean)
    }

    // region didSetImageUri implementation
    private fun didSetImageUri(value: Uri?) {
        with(fragment) {
            binding.backgroundImage.setImageURI(value)
            binding.title.setText(if (value == null) imageType.value.title else imageType.value.selectedTitle)
            // INVISIBLE rather than GONE keeps the empty circle's space in the layout while an
            // image is shown.
            binding.circleContainer.visibility = if (value == null) View.VISIBLE else View.INVISIBLE
            // loading.value == false fails while the value is still null, so the button stays
            // hidden until loading is known to be off.
            binding.selectAndStartButton.visibility =
                if (value != null && viewModel.loading.value == false) View.VISIBLE else View.GONE
            binding.backgroundContainer.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.reset.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.skip.visibility = if (value != null) View.GONE else View.VISIBLE
        }

    }
    // endregion

    private fun didChangeLoading(isLoading: Boolean) {
        with(fragment) {
            binding.selectAndStartButton.visibility =
                if (!isLoading && viewModel.imageUri.value != null) View.VISIBLE else View.GONE
            binding.selectAndStartLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
