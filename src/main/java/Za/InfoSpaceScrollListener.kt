package Za

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.ui.chat.ChatFragment

/** Reports the info items that scrolling brought into view (each once) to the chat screen's visibility listener. */
internal class InfoSpaceScrollListener(private val fragment: ChatFragment, private val context: Context) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.recyclerViewPositionTracker.newlyVisiblePositions().forEach(fragment.onItemBecomeVisibleListener)
    }
}
