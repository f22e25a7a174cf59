/*
 * Reacts to LiveData updates for a PurchasesViewerFragment, with mode choosing how. In mode 0, a
 * new list of entries replaces the fragment's items and refreshes its pager adapter. It then sets
 * up header selection over the pager and records the first ticket as opened, once only. If a start
 * position was given, it posts the opening of that page to the handler. Other modes only ask the
 * adapter to rebind its pages. A null list is ignored in every mode.
 */
package app.chat.ui

import android.widget.HorizontalScrollView
import androidx.compose.material3.U_2
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.ui.events.TaskRunnable
import app.viewer.PurchasesViewerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LiveDataObserver(
    private val viewModel: PurchasesViewerFragment,
    private val mode: Int,
) : Observer<List<*>?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<*>?) {
        // The viewer observes both its pages (mode 0) and its users (other modes) with this
        val list = value as List<PurchasedItemEntry>?
        when (mode) {
            0 -> {
                if (list != null) {
                    // The fragment keeps its own mutable copy, separate from the list handed to
                    // the adapter.
                    viewModel.purchaseItems = list.toMutableList()

                    viewModel.pagerAdapter?.run {
                        items = list
                        notifyDataSetChanged()
                    }

                    val tickets = viewModel.purchaseItems
                    val pager = viewModel.binding!!.layoutView as ViewPager
                    val pagerHeaders = viewModel.binding!!.thirdView as HorizontalScrollView

                    // Set up paging selected state
                    if (tickets.isNotEmpty()) {
                        val listener = U_2(4, pager)

                        viewModel.pagingSelector?.select(pagerHeaders, tickets, listener, 0)
                    }

                    // Track initial ticket opened
                    if (viewModel.selectedPosition == null && list.isNotEmpty()) {
                        // A null selectedPosition means no ticket has been tracked yet, so
                        // tracking happens only for the first non-empty list this fragment
                        // receives.
                        val selectedPosition = 0
                        viewModel.selectedPosition = selectedPosition

                        viewModel.viewModel?.run {
                            val ticket = list[selectedPosition].purchasedItem.ticket()
                            // Tracking is skipped unless both the chat id and the uuid are set.
                            // Otherwise it runs PurchaseOpenTracker on a background coroutine for
                            // the ticket at position 0.
                            val id = chatId ?: return@run
                            val uuid = chatUuid ?: return@run
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block =
                                    PurchaseOpenTracker(
                                        purchaseTracker,
                                        uuid,
                                        id,
                                        ticket,
                                    ),
                            )
                        }
                    }

                    // Open startPosition if presented
                    viewModel.startPosition?.run {
                        val startPosition = toInt()
                        // Positions outside the list are dropped. For example, with 3 entries only
                        // 0, 1 or 2 is posted.
                        if (startPosition >= 0 && startPosition < list.size) {
                            // Post on handler so that it is opened after initialization
                            viewModel.handler.post(TaskRunnable(startPosition, 4, viewModel))
                        }
                    }
                }
            }

            else -> {
                // Rebind the pages when the data set changes
                if (list != null) {
                    viewModel.pagerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
