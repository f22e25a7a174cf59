/*
 * Stand-in: the image loading callback of the BigImageViewer library (com.github.piasy.biv
 * loader.ImageLoader.Callback), which is not served from Maven Central, under the short name the
 * chat image viewer implements (app.chat.ui.ImageLoadCallback).
 */
package loader

import java.io.File

interface LoadCallback {
    fun onCacheHit(resultCode: Int, data: File)
    fun onCacheMiss(resultCode: Int, data: File)
    fun onStart() {}
    fun onProgress(resultCode: Int)
    fun onFinish()
    fun onSuccess(data: File)
    fun onFail(data: Exception?)
}
