package app.chat.ui

import android.view.View

/**
 * Click listener of the image viewer's pages; [kind] 0 is a plain image page: the tap is taken by
 * the page (it opens nothing, unlike a video page) so it does not reach the views beneath it.
 */
class ViewerClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> Unit
        }
    }
}
