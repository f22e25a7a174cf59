package routes

/**
 * Where a push notification's click leads (read from its click_target data); the targets package
 * holds the places.
 */
interface Destination
