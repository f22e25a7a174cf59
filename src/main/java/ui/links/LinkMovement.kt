/*
 * Handles touches on a TextView's clickable spans. A press highlights the span under the finger
 * with a background span and a selection. Lifting over that same span fires its click, and lifting
 * or cancelling clears the highlight. Gesture state lives in pressedSpan, highlighted and
 * dragging, so one instance tracks one gesture at a time. When a listener is set, network URLs go
 * to b_2.T; otherwise spans run their own onClick.
 */
package ui.links

import android.graphics.RectF
import android.support.v4.media.session.b_2
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.webkit.URLUtil
import android.widget.TextView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import textlinks.LinkClickHandler

/**
 * LinkMovementMethod with highlighting support
 */
class LinkMovement : LinkMovementMethod() {

    /**
     * Only its presence and its textView are read; b_2.T receives that TextView's context, not the
     * touched view's.
     */
    var listener: LinkClickHandler? = null

    var highlighted = false
    var pressedSpan: ClickableSpan? = null
    var lastViewHash: Int = 0
    var dragging: Boolean = false
    /**
     * Reused on every touch to hold the touched line's bounds, so no new RectF is made per event.
     */
    val lineBounds: RectF = RectF()

    fun highlightSpan(view: TextView, span: ClickableSpan, buffer: Spannable) {
        // The flag turns repeat calls during one press into no-ops, so each press adds at most one
        // BackgroundColorSpan.
        if (highlighted) return
        highlighted = true

        // Highlight the text span being clicked
        val start = buffer.getSpanStart(span)
        val end = buffer.getSpanEnd(span)
        val hlSpan = BackgroundColorSpan(view.highlightColor)
        buffer.setSpan(hlSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The span is stored as a view tag so removeHighlight can remove this exact instance.
        view.setTag(R.id.bettermovementmethod_highlight_background_span, hlSpan)

        Selection.setSelection(buffer, start, end)
    }

    fun removeHighlight(view: TextView) {
        if (!highlighted) return
        highlighted = false

        // Remove highlighting span.
        val buffer = view.text as Spannable
        val hlSpan = view.getTag(R.id.bettermovementmethod_highlight_background_span) as BackgroundColorSpan?
        buffer.removeSpan(hlSpan)
        Selection.removeSelection(buffer)
    }

    override fun onTouchEvent(view: TextView, buffer: Spannable, event: MotionEvent): Boolean {

        // Turn off auto-linking once per view
        if (lastViewHash != view.hashCode()) {
            // Because views are compared by hashCode, moving to another view clears that view's
            // autoLinkMask once; later events on the same view skip this.
            lastViewHash = view.hashCode()
            view.autoLinkMask = 0
        }

        val action = event.action

        // Converts the touch to layout coordinates. For example, a touch at x=50 with 10px of left
        // padding and scrollX 0 gives x=40.
        val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
        val y = event.y.toInt() - view.totalPaddingTop + view.scrollY

        val layout = view.layout

        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val left = layout.getLineLeft(line)
        lineBounds.left = left
        lineBounds.top = layout.getLineTop(line).toFloat()
        lineBounds.right = left + layout.getLineWidth(line)
        lineBounds.bottom = layout.getLineBottom(line).toFloat()
        // getOffsetForHorizontal returns the nearest offset on the line, so a touch past the
        // line's end could still resolve to the last span; this bounds check rejects that case.
        val isOutsideOfText = !lineBounds.contains(x.toFloat(), y.toFloat())

        var span = buffer.getSpans(off, off, ClickableSpan::class.java).firstOrNull()

        if (span != null && isOutsideOfText) {
            span = null
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN records the pressed span; later events compare against it.
            pressedSpan = span
        }

        val pressed = pressedSpan != null

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (span != null) {
                    highlightSpan(view, span, buffer)
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap counts only if the finger lifts over the very span that was pressed,
                // compared by identity. Sliding onto a different link gives no click.
                if (!dragging && pressed && span != null && span === pressedSpan) {
                    // User Tap
                    val contentText = view.text as Spanned
                    val contentUrl =
                        if (span is URLSpan) span.url else contentText.subSequence(
                            contentText.getSpanStart(span),
                            contentText.getSpanEnd(span)
                        ).toString()
                    val handler = listener
                    if (handler != null) {
                        val textView = handler.textView as TextView
                        if (URLUtil.isNetworkUrl(contentUrl)) {
                            b_2.T(textView.context, contentUrl)
                        } else {
                            span.onClick(view)
                        }
                    } else {
                        span.onClick(view)
                    }
                }
                dragging = false
                pressedSpan = null
                removeHighlight(view)
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                pressedSpan = null
                removeHighlight(view)
                // Cancel returns false, so the event is reported as unhandled.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving onto a span highlights it only if nothing is highlighted yet, because
                // highlightSpan returns early otherwise; moving off every span clears the
                // highlight.
                if (!dragging) {
                    if (span != null) {
                        highlightSpan(view, span, buffer)
                    } else {
                        removeHighlight(view)
                    }
                }
            }
            else -> {
                // All other actions are left unhandled.
                return false
            }
        }
        // Reports the event as handled whenever a span was pressed on the gesture's down. This
        // holds even after the finger leaves it, since pressed was read before up reset
        // pressedSpan.
        return pressed
    }
}
