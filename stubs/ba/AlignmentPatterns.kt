/*
 * Stand-in names: zxing's QR alignment pattern search (zxing core is served, but these classes are
 * package-private there) under the short names app.dispatch6.ActionHolder's QR detector kind uses:
 * c_2 = a result point (a = x, b = y), a_2 = an alignment pattern (a point with its module size),
 * b_2 = the finder over one window of the image (c, d = its left and top, e, f = its width and
 * height, b = the candidates seen; a = whether three runs look like the pattern's cross section,
 * b(row, end, runs) = check a candidate and return a pattern confirmed twice). Written from zxing's
 * published algorithm (AlignmentPatternFinder).
 */
package ba

open class c_2(@JvmField val a: Float, @JvmField val b: Float) : com.google.zxing.ResultPoint(a, b)

class a_2(posX: Float, posY: Float, @JvmField val estimatedModuleSize: Float) : c_2(posX, posY) {
    fun aboutEquals(moduleSize: Float, i: Float, j: Float): Boolean {
        if (Math.abs(i - b) <= moduleSize && Math.abs(j - a) <= moduleSize) {
            val moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize)
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize
        }
        return false
    }

    fun combineEstimate(i: Float, j: Float, newModuleSize: Float): a_2 =
        a_2((a + j) / 2.0f, (b + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f)
}

class b_2(
    private val image: M9.b_2,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Int,
    private val moduleSize: Float,
    private val resultPointCallback: com.google.zxing.ResultPointCallback?,
) {
    @JvmField
    val b: MutableList<a_2> = ArrayList(5)

    private val crossCheckStateCount = IntArray(3)

    fun a(stateCount: IntArray): Boolean {
        val maxVariance = moduleSize / 2.0f
        for (i in 0 until 3) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) return false
        }
        return true
    }

    fun b(i: Int, j: Int, stateCount: IntArray): a_2? {
        val stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2]
        val centerJ = centerFromEnd(stateCount, j)
        val centerI = crossCheckVertical(i, centerJ.toInt(), 2 * stateCount[1], stateCountTotal)
        if (!centerI.isNaN()) {
            val estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f
            for (center in b) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize)
                }
            }
            val point = a_2(centerJ, centerI, estimatedModuleSize)
            b.add(point)
            resultPointCallback?.foundPossibleResultPoint(point)
        }
        return null
    }

    private fun centerFromEnd(stateCount: IntArray, end: Int): Float = (end - stateCount[2]) - stateCount[1] / 2.0f

    private fun crossCheckVertical(startI: Int, centerJ: Int, maxCount: Int, originalStateCountTotal: Int): Float {
        val maxI = image.b
        val stateCount = crossCheckStateCount
        stateCount[0] = 0
        stateCount[1] = 0
        stateCount[2] = 0
        var i = startI
        while (i >= 0 && image.b(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++
            i--
        }
        if (i < 0 || stateCount[1] > maxCount) return Float.NaN
        while (i >= 0 && !image.b(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++
            i--
        }
        if (stateCount[0] > maxCount) return Float.NaN
        i = startI + 1
        while (i < maxI && image.b(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++
            i++
        }
        if (i == maxI || stateCount[1] > maxCount) return Float.NaN
        while (i < maxI && !image.b(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++
            i++
        }
        if (stateCount[2] > maxCount) return Float.NaN
        val stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2]
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) return Float.NaN
        return if (a(stateCount)) centerFromEnd(stateCount, i) else Float.NaN
    }
}
