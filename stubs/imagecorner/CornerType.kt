/*
 * Stand-in: the corners an image of a chat row is rounded at (the chat rows' image
 * transformation, util.RoundedCornersTransform): all, the top ones, the left ones or the top left one.
 */
package imagecorner

enum class CornerType(val topLeft: Boolean, val topRight: Boolean, val bottomRight: Boolean, val bottomLeft: Boolean) {
    ALL(true, true, true, true),
    TOP(true, true, false, false),
    LEFT(true, false, false, true),
    TOP_LEFT(true, false, false, false),
}
