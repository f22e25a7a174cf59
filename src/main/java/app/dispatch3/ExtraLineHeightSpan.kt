package app.dispatch3

import android.graphics.Paint
import android.text.style.LineHeightSpan

// Marker entry line height span that adds extra descent
class ExtraLineHeightSpan : LineHeightSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, adjustHeight: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        // Adds 10 pixels below every line the span covers, widening the gap between lines of the
        // label.
        fm.descent += 10
    }

}
