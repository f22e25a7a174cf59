/*
 * Builds a chart marker label in one of two ways chosen by markerFormatter, casting extra to a
 * ParticipantPosition for 0 and to a Context otherwise. Mode 0 shows the position's avatar
 * drawable as an inline image. Any other mode puts the first entry's time on one line and its
 * value with unit on a second, and ExtraLineHeightSpan adds descent below the lines.
 */
package app.dispatch3

import android.content.Context
import android.support.v4.media.session.b_2
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import app.format.toValueWithUnit
import app.display.ParticipantPosition
import la.g_2
import qa.d_2
import qa.i_2
import qa.k_2

// Label formatter for chart entry labels.
class MarkerLabelFormatter(
    private val markerFormatter: Int,
    private val extra: Any,
) : d_2 {
    override fun b(
        label: g_2,
        entries: List<*>,
    ): CharSequence {
        return when(markerFormatter) {
            0 -> {
                // Avatar formatter
                val position = extra as ParticipantPosition
                // With no avatar the label is empty.
                val drawable = position.avatarMarker ?: return ""
                // Bounds set to the intrinsic size make the ImageSpan draw the avatar at its
                // natural size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // ImageSpan draws the drawable in place of the three characters it covers, indices
                // 0 to 3, so their text never shows.
                return SpannableString("abc").apply {
                    setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            else -> {
                // Text formatter
                val context = extra as Context
                // Only the first element of the first entry's c is read, so entries must be
                // non-empty.
                val entry = (entries[0] as k_2).c[0] as i_2
                val point = entry.a
                val timeText = b_2.z(point.a, context, false, 2, 24)
                val value = toValueWithUnit(point.b)
                val fullText = timeText + "\n" + value.formattedValue() + " " + value.unit
                return SpannableString(fullText).apply {
                    // The span covers the whole text, so both lines get 10 extra pixels of
                    // descent.
                    setSpan(ExtraLineHeightSpan(), 0, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
