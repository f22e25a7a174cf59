/*
 * Holds the image viewer's root and its close, save, share, paging-selector and pager views, built
 * by a caller that has already found them. @JvmField exposes each view to Java as a plain field
 * rather than a getter.
 */
package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.garnoro.close.ui.library.CloseVerticalViewPager
import com.garnoro.close.utils.ImageSelectorScrollView

/** The views of fragment_image_viewer.xml, as ImageViewerFragment looks them up. */
class ImageViewerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val imagePagingSelectorContainer: ImageSelectorScrollView,
    @JvmField val imagesViewPager: CloseVerticalViewPager,
    @JvmField val saveButton: ImageView,
    @JvmField val saveText: TextView,
    @JvmField val shareButton: ImageView,
    @JvmField val shareText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
