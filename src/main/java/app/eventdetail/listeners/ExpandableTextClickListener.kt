/*
 * Toggles a three-line text on the event detail sheet or changes a survey answer, depending on
 * which constructor was used. In the text case, value is the number of lines when expanded, and
 * the target height is worked out from the measured height.
 */
package app.eventdetail.listeners

import android.view.View
import android.widget.TextView
import app.chat.holder.SurveyMessageViewHolder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import survey.ChatMessageWithAnswers

/**
 * Click listener that either expands or collapses a three-line text on the event detail sheet
 * (mode 0) or changes the answer of a survey (mode 1).
 */
class ExpandableTextClickListener private constructor(private val mode: Int, private val target: Any, private val value: Int, private val owner: Any) : View.OnClickListener {

    /**
     * Each public constructor fixes the mode, so the casts in onClick always match the target and
     * owner that were passed.
     */
    constructor(target: TextView, value: Int, owner: EventDetailBottomSheetFragment) : this(0, target, value, owner)

    constructor(target: SurveyMessageViewHolder, owner: ChatMessageWithAnswers, value: Int) : this(1, target, value, owner)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val textView = target as TextView
                val fragment = owner as EventDetailBottomSheetFragment
                // A maxLines of 3 means the text is collapsed. With a measured height of 60 and a
                // value of 10, it expands to 60 / 3 * 10 = 200.
                if (textView.maxLines == 3) {
                    fragment.animateTextHeight(textView, value, textView.measuredHeight / 3 * value)
                    fragment.binding.captionText.setText(R.string.general_read_less)
                } else {
                    // Collapsing reverses the step: 200 / 10 * 3 gives 60. Integer division rounds
                    // heights down, and a value of 0 would divide by zero.
                    fragment.animateTextHeight(textView, 3, textView.measuredHeight / value * 3)
                    fragment.binding.captionText.setText(R.string.general_read_more)
                }
            }

            else -> {
                val holder = target as SurveyMessageViewHolder
                val message = owner as ChatMessageWithAnswers
                holder.chatView.changeSurvey(message, value)
            }
        }
    }
}
