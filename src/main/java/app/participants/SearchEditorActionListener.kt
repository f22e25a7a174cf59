/*
 * Closes the keyboard when the search key is pressed in the query field, and returns true for
 * every editor action, so each one counts as handled.
 */
package app.participants

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.closeKeyboard
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchEditorActionListener(val f: SearchParticipantsFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) closeKeyboard(f, v!!)
        return true
    }
}
