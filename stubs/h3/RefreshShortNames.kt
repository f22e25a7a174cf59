/*
 * Stand-in name: SwipeRefreshLayout's OnRefreshListener under its short (minified) name j_2, with
 * j() for onRefresh(), as the participant search, profile and events overview listeners implement
 * it; hands on to the real served androidx.swiperefreshlayout interface.
 */
package h3

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface j_2 : SwipeRefreshLayout.OnRefreshListener {
    fun j()

    override fun onRefresh() = j()
}
