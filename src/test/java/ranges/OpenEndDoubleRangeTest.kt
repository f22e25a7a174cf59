/*
 * Checks OpenEndDoubleRange as a half-open interval: the start is contained, the end and NaN are
 * not, and toString prints "start..<end".
 */
package ranges

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The half-open range of the library support code: start included, end excluded, empties alike. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenEndDoubleRangeTest {

    @Test
    fun containsItsStartButNotItsEnd() {
        val range = OpenEndDoubleRange(0.0, 1.0)
        assertTrue(range.contains(0.0))
        assertTrue(range.contains(0.999))
        assertFalse(range.contains(1.0))
        assertFalse(range.contains(Double.NaN))
        assertEquals("0.0..<1.0", range.toString())
    }

    @Test
    fun emptyRangesAreEqualWhateverTheirBounds() {
        // 5..<5 and 9..<1 both contain no value, so they compare equal even though their bounds
        // differ.
        assertEquals(OpenEndDoubleRange(5.0, 5.0), OpenEndDoubleRange(9.0, 1.0))
        // No comparison with a NaN start holds, so this range is empty too, and the expected hash
        // for it is -1.
        assertEquals(-1, OpenEndDoubleRange(Double.NaN, 1.0).hashCode())
        assertNotEquals(OpenEndDoubleRange(0.0, 1.0), OpenEndDoubleRange(0.0, 2.0))
    }
}
