/* Stand-in name: Compose foundation's PagerState (served) under the name the tracking map's overlay
 * (app/compare/ScreenContentLambda kind 2) is handed its pager state. */
package trackingdata

typealias TrackingDataSource = androidx.compose.foundation.pager.PagerState
