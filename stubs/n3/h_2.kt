/*
 * Stand-in name: a minified ViewPager page-change listener base (the viewers' PageSelectedListener
 * extends it): onPageSelected hands the position to c().
 */
package n3

import androidx.viewpager.widget.ViewPager

open class h_2 : ViewPager.SimpleOnPageChangeListener() {
    open fun c(position: Int) {}

    override fun onPageSelected(position: Int) {
        c(position)
    }
}
