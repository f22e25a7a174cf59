package app.chat.sync

import app.image.ImageKey

/**
 * Binds a fixed image key so a single-argument result callback can reach a two-argument handler.
 */
class ResultForwarder(
    private val handler: (ImageKey, Any) -> Unit,
    private val target: ImageKey,
    private val kind: Int
): (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            // kind 0 forwards a failure
            0 -> handler(target, result)
            // any other kind forwards a loaded value
            else -> handler(target, result)
        }
    }
}
