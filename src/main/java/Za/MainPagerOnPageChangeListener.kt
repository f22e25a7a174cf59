package Za

import androidx.viewpager.widget.ViewPager
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Follows the chat screen's pager (page 0 = info, 1 = chat): the selected page is remembered as
 * the chat's open tab and the status bar takes the colours of the page shown.
 */
internal class MainPagerOnPageChangeListener(private val fragment: ChatFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        fragment.viewModel?.setSelectedPage(position)
        fragment.updateStatusBarAppearance()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
