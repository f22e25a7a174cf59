package app.databinding

/** The replay pager page's binding under the name its status holder (app.passing2.PassingStatusView) uses. */
typealias PassingStatusBinding = ReplayPagerItemBinding
