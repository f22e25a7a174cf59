/*
 * Stand-in for Compose foundation's internal PagerState view app/util3/ListUtils.kt reads
 * (getTotalDuration): the current page, the page size with spacing, and the scroll position whose
 * offsetFractionState holds the fraction of a page scrolled.
 */
package pager

interface PageScrollState {
    val currentPage: Int
    val pageSizeWithSpacing: Int
    val scrollPosition: ScrollPosition

    interface ScrollPosition {
        val offsetFractionState: Any
    }
}
