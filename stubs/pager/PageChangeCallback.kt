/* Stand-in name: ViewPager2's page change callback (androidx.viewpager2, served) under the short name the page callbacks extend. */
package pager

typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
