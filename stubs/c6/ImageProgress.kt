/*
 * Stand-in names: the image viewer's progress pieces under the short names app.dispatch6.ActionHolder
 * (its Glide image loader kind) uses: b_2 = the progress listeners by URL, which the network
 * interceptor (Ki.a_2) reports to; a_2 = the Glide target of one image request (its URL, a one-flag
 * "done" holder and the listener told about progress and the finished file).
 */
package c6

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.ConcurrentHashMap

class b_2 {
    @JvmField
    val a: MutableMap<String, b6.a_2> = ConcurrentHashMap()

    /** Progress of the download of [url]: [read] of [total] bytes (-1 when unknown). */
    fun b(url: String, read: Long, total: Long) {
        a[url]?.a(read, total)
    }
}

class a_2(
    @JvmField val a: String,
    @JvmField val b: BooleanArray,
    @JvmField val c: b6.a_2?,
) : CustomTarget<java.io.File>() {
    override fun onResourceReady(resource: java.io.File, transition: Transition<in java.io.File>?) {
        b[0] = true
        c?.b(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        b[0] = true
        c?.b(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
