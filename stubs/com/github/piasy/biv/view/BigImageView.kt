/*
 * Stand-in: the BigImageViewer library's view (com.github.piasy.biv.view.BigImageView, served only
 * from JitPack). It shows local image files (file:// uris, a "?..." cache-busting query is
 * dropped) in a SubsamplingScaleImageView and reports to the loader callback as the library does:
 * onCacheHit, onStart, onSuccess, onFinish; anything that is no readable local file goes to onFail.
 */
package com.github.piasy.biv.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import factory.BasicImageViewFactory
import loader.LoadCallback
import java.io.File
import java.io.FileNotFoundException

class BigImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var factory = BasicImageViewFactory()
    private var callback: LoadCallback? = null
    private var ssiv: SubsamplingScaleImageView? = null

    fun setImageViewFactory(factory: BasicImageViewFactory) {
        this.factory = factory
    }

    fun setImageLoaderCallback(callback: LoadCallback?) {
        this.callback = callback
    }

    /** The view showing the current image, null until an image is shown. */
    fun getSSIV(): SubsamplingScaleImageView? = ssiv

    fun showImage(uri: Uri) {
        val cb = callback
        cb?.onStart()
        val path = if (uri.scheme == null || uri.scheme == "file") uri.path else null
        val file = path?.let { File(it) }
        if (file == null || !file.canRead()) {
            cb?.onFail(FileNotFoundException(uri.toString()))
            cb?.onFinish()
            return
        }
        cb?.onCacheHit(0, file)
        val view = ssiv ?: factory.createMainView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            ssiv = it
        }
        view.setImage(ImageSource.uri(Uri.fromFile(file)))
        cb?.onSuccess(file)
        cb?.onFinish()
    }

    /** Stops a pending load: the shown image is dropped. */
    fun cancel() {
        ssiv?.recycle()
    }
}
