/*
 * Serves exactly two ViewPager pages by looking up views already inside the container rather than
 * inflating them. Position 0 is the info layout and position 1 the chat layout. Each page object
 * is the View itself, so isViewFromObject compares by identity.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

// Pages over the info and chat layouts that already exist in the container.
class ChatInfoPagerAdapter : PagerAdapter() {

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val resId = when (position) {
            0 -> R.id.infoLayout
            1 -> R.id.chatLayout
            else -> 0
        }
        val view = collection.findViewById<View>(resId)
        return view!!
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
