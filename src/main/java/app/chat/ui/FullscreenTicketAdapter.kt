/*
 * Feeds the ticket viewer's pager with one full-screen page per ticket image and tracks which
 * pages currently exist. setImageItems replaces the list and asks the pager to refresh.
 * instantiateItem and destroyItem keep a position-to-page map in step with the pager, so
 * getFragment is null for a page that has not been made or has been destroyed.
 */
package app.chat.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.viewer.TicketImage
import app.viewer.TicketViewerImageFragment

/** The ticket viewer's pager: one full-screen page (TicketViewerImageFragment) per ticket image. */
class FullscreenTicketAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val imageItems = ArrayList<TicketImage>()
    /**
     * Holds only the pages that are made and not yet destroyed, keyed by position.
     */
    private val fragments = HashMap<Int, Fragment>()

    fun setImageItems(items: List<TicketImage>) {
        imageItems.clear()
        imageItems.addAll(items)
        notifyDataSetChanged()
    }

    /** The page made for [position], while it exists. */
    fun getFragment(position: Int): Fragment? = fragments[position]

    override fun getCount(): Int = imageItems.size

    override fun getItem(position: Int): Fragment = TicketViewerImageFragment.newInstance(imageItems[position])

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return a page it already holds rather than a new one from getItem, so the map
        // is filled here.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }
}
