/*
 * Stand-in: Compose UI's inline-class helper (internal, served ui 1.7.6) under its short name as
 * app.timeline.ActionCallback calls it: b = throw an IllegalStateException with the message.
 */
package r1

object a_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
