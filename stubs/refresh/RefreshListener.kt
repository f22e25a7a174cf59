/* Stand-in name: SwipeRefreshLayout's OnRefreshListener, under the short name the code uses. */
package refresh

typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
