/* Stand-in name: the full-screen race replay's participant pager adapter (app.replay.ui.ReplayPassingAdapter) under the short name its fragment imports. */
package Gg

typealias ReplayParticipantPagerAdapter = app.replay.ui.ReplayPassingAdapter
