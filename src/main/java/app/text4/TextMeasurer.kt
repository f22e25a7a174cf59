/*
 * Works out a text's single-line width for a given paint and direction code, caching each derived
 * value on first use. getWidth asks getMetrics for boring metrics. When there are none, it
 * measures getStrippedText with Layout.getDesiredWidth instead, rounds the result up, and may add
 * half a pixel.
 */
package app.text4

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan

class TextMeasurer
    (
    val text: CharSequence,
    val paint: TextPaint,
    val textDirection: Int
) {
    // A separate flag is needed because null is a valid cached result for RTL or non-boring text.
    // Without the flag, a null result would be recomputed on every call.
    var metricsComputed = false
    private var metrics: BoringLayout.Metrics? = null
    private var strippedText: CharSequence? = null

    // NaN marks a value not yet computed and is tested with isNaN, since NaN never equals itself.
    private var cachedWidth = Float.NaN
    private var cachedBoundsWidth = Float.NaN

    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            // Below API 33, RTL text gets null without a boring check, and BoringLayout.isBoring
            // itself returns null when the text is not boring.
            val heuristic = ClearRouteCoroutine.a(textDirection)
            metrics =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DataSource.f(text, paint, heuristic)

                } else if (!heuristic.isRtl(text, 0, text.length)) {
                    BoringLayout.isBoring(text, paint, null)

                } else {
                    null
                }

            metricsComputed = true
        }

        return metrics
    }

    // Text with all spans removed that do not affect metrics
    fun getStrippedText(): CharSequence {

        // The result defaults to the original text. A SpannableString is created only when the
        // first span to remove is found, so removals happen on that new object and not on text.
        if (strippedText == null) {
            strippedText = text

            val txt = text

            if (txt is Spanned && MapController.c(txt, CharacterStyle::class.java)) {
                var spannableString: SpannableString? = null
                val spans =
                    txt.getSpans(0, txt.length, CharacterStyle::class.java)

                if (spans != null && spans.isNotEmpty()) {

                    for (span in spans) {
                        // MetricAffectingSpan extends CharacterStyle, so only spans that don't
                        // change measurement are dropped; a color span goes, but a size span
                        // stays.
                        if (span !is MetricAffectingSpan) {
                            if (spannableString == null)
                                spannableString = SpannableString(txt)

                            spannableString!!.removeSpan(span)
                        }
                    }

                    if (spannableString != null)
                        strippedText = spannableString
                }
            }
        }

        // The assertion holds because strippedText was set to text above on the first call.
        return strippedText!!
    }

    fun getWidth(): Float {
        if (cachedWidth.isNaN()) {
            val textMetrics: BoringLayout.Metrics? = getMetrics()

            // Missing metrics become -1 so that the check below switches to measuring the stripped
            // text.
            var textWidth =
                (textMetrics?.width ?: -1)
                    .toFloat()
            val textPaint = paint

            if (textWidth < 0f) {
                // Rounding up turns a desired width of 42.3 into 43.
                textWidth = Math.ceil(
                    Layout.getDesiredWidth(
                        getStrippedText(),
                        0,
                        getStrippedText().length,
                        textPaint
                    )
                        .toDouble()
                )
                    .toFloat()
            }

            // A zero width gets no slack, so empty text measures 0.
            if (textWidth != 0f) {
                // Half a pixel of slack for these spans or for letter spacing
                if ((text as? Spanned)?.run {
                        MapController.c(this, D1.e_2::class.java) ||
                                MapController.c(this, D1.d_2::class.java)
                    } == true
                ) {
                    textWidth += 0.5f
                } else if (textPaint.letterSpacing != 0f) {
                    textWidth += 0.5f
                }
            }

            // A zero width is cached as well, so later calls return it without measuring again.
            cachedWidth = textWidth
        }

        return cachedWidth
    }

}
