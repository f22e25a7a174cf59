package links

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

/**
 * Observer of an article's title; kind names the screen (3 = the article sheet, whose dialog
 * takes the title, so accessibility services announce the sheet by the article it shows).
 */
class OpenArticleWebLinkDispatcher(private val kind: Int, private val fragment: DialogFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.dialog?.setTitle(value)
    }
}
