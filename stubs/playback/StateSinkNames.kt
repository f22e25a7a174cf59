/*
 * Stand-ins for the media viewer's state pieces as app/callbacks2/CallbackDispatcher.kt forwards
 * them: StateSink = the receiver of page, list, detail, error and focus changes; PageState = a
 * page's state; ItemWrapper = a list item wrapping an item that carries its page state.
 */
package playback

import details.DetailState
import errors.ErrorState

interface StateSink {
    fun onPageStateChanged(state: PageState)
    fun onListChanged(items: List<*>)
    fun onDetailStateChanged(state: DetailState)
    fun onErrorStateChanged(state: ErrorState)
    fun onFocusChanged(delegate: FocusDelegate)
}

open class PageState(@JvmField val page: Int)

class ItemWrapper(@JvmField val item: Item) {
    class Item(@JvmField val pageState: PageState)
}
