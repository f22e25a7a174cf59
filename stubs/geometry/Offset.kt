/* Stand-in: a 2-D offset (dx, dy in pixels), as app/callbacks2/CallbackDispatcher.kt adds it to a scroll total. */
package geometry

data class Offset(@JvmField val dx: Float, @JvmField val dy: Float)
