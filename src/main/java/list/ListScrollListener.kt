package list

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a screen's list; kind names the screen (3 = the notifications inbox). When
 * the user starts dragging the list, the soft keyboard of the screen is hidden.
 */
class ListScrollListener(private val kind: Int, private val fragment: Fragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}
