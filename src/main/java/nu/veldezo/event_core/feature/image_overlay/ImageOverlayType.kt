/*
 * Declares three image overlay kinds as plain enum constants with no extra data.
 */
package nu.veldezo.event_core.feature.image_overlay

enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
    ROUTE,
}
