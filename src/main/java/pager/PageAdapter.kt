package pager

/** The pager adapter base under the name the chat image pager imports: AndroidX PagerAdapter. */
typealias PageAdapter = androidx.viewpager.widget.PagerAdapter
