/*
 * Creates a clamped LinearGradient. When horizontal, it runs left to right along the top edge;
 * otherwise it runs top to bottom along the left edge. equals, hashCode and toString use array
 * contents, and toString feeds the cache key, so providers with equal colors, positions and
 * direction yield the same key for the same bounds.
 */
package shader

import android.graphics.LinearGradient
import android.graphics.Shader
import cartesian.MarkerContext
import core.AnalyticsEvent
import java.util.Objects

/**
 * positions may be null, and then LinearGradient spaces the colors evenly. If it is given, it must
 * be as long as colors.
 */
class LinearGradientShaderProvider(
    private val colors: IntArray,
    private val positions: FloatArray?,
    private val isHorizontal: Boolean
) : AnalyticsEvent(14) {

    // The key combines this provider's description with the bounds.
    override fun cacheKey(left: Float, top: Float, right: Float, bottom: Float): String =
        "$this$left,$top,$right,$bottom"

    override fun createShader(
        cm: MarkerContext,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Shader {
        // With CLAMP, points beyond the span take the end colors. For left 0 and right 100, x 150
        // gets the last color.
        return if (isHorizontal) {
            LinearGradient(
                left, top, right, top,
                colors, positions, Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                left, top, left, bottom,
                colors, positions, Shader.TileMode.CLAMP
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LinearGradientShaderProvider) {
            // Nullable contentEquals counts two null positions arrays as equal, and a null array
            // against a non-null one as unequal.
            return colors.contentEquals(other.colors) && positions.contentEquals(other.positions) &&
                isHorizontal == other.isHorizontal
        }
        return false
    }

    /**
     * contentHashCode of a null positions array is 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode() = Objects.hash(colors.contentHashCode(), positions.contentHashCode(), isHorizontal)

    /**
     * Colors [1, 2] with null positions, horizontal, prints "LinearGradientShader(colors=[1, 2],
     * positions=null, isHorizontal=true)".
     */
    override fun toString() =
        "LinearGradientShader(colors=" + colors.joinToString(prefix = "[", postfix = "]") { it.toString() } +
            ", positions=" + positions?.joinToString(prefix = "[", postfix = "]") +
            ", isHorizontal=" + isHorizontal + ")"
}
