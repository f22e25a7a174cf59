package app.chat.ui

import androidx.viewpager.widget.ViewPager
import app.viewer.PagerHolder

class TicketPagerListener(
    private val viewModel: PagerHolder,
    private val ticketItems: List<*>,
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // Requires the holder's view model to be initialized
        viewModel.viewModel
        val itemCount = ticketItems.size
    }
}
