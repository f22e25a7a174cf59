package analytics

/**
 * Screen names sent with analytics events.
 */
object AnalyticsScreens {
    const val EVENT_OVERVIEW = "event_overview"
}
