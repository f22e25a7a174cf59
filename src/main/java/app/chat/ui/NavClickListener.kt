package app.chat.ui

import android.view.View

/** A click listener that runs [action]: the web page viewer's close, back and forward buttons. */
class NavClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
