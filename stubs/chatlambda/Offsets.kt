/*
 * Stand-ins: Compose foundation's offset modifier nodes (OffsetNode, OffsetPxNode) as the
 * merged chat lambda (kinds 24-26) places with them: a fixed x/y (dp) or an offset computed per
 * measure scope (a packed IntOffset), placed relative to the layout direction when rtlAware.
 */
package offsets

open class OffsetNode(var x: Float, var y: Float, var rtlAware: Boolean)

open class DpOffsetNode(var x: Float, var y: Float, var rtlAware: Boolean)

open class OffsetByNode(var offset: (Any?) -> Any?, var rtlAware: Boolean)
