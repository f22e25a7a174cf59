package ticketpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ticket.TicketItemViewData
import com.garnoro.close.ui.tickets.view.TicketItemView

/**
 * The ticket pager of a chat's ticket collection row: a ticket view a page, its owner's name in
 * [contactTextColor]; [usingExternalImageMeta] as the pages load their art. A tap on a page goes
 * to [onTicketClick] with its position. [f] tells the pager the tickets changed.
 */
class TicketPagerAdapter(private val contactTextColor: Int, private val usingExternalImageMeta: Boolean) : PagerAdapter() {

    var tickets: List<TicketItemViewData> = emptyList()
    var onTicketClick: ((Int) -> Unit)? = null

    fun f() = notifyDataSetChanged()

    override fun getCount(): Int = tickets.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = TicketItemView(container.context)
        page.usingExternalImageMeta = usingExternalImageMeta
        page.setContactTextColor(contactTextColor)
        page.setContent(tickets[position])
        page.setOnClickListener { onTicketClick?.invoke(position) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
