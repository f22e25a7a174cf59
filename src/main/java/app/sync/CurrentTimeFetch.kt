package app.sync

/**
 * Fetches featured updates for the current theme color without storing anything locally.
 */
suspend fun EventRepository.currentTimeFetch(): FeaturedEventUpdate {
    return eventApi.getFeaturedUpdates(getCurrentThemeColor())
}
