/*
 * Wraps scroll position and maximum as functions; toString invokes both and always prints
 * reverseScrolling=false.
 */
package app.accessibility

public class ScrollAxisRange(
    public val value: () -> Float,
    public val maxValue: () -> Float
) {
    override fun toString(): String {
        return "ScrollAxisRange(value=${value()}, " +
            "maxValue=${maxValue()}, " +
            "reverseScrolling=false)"
    }
}
