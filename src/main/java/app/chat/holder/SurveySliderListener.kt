/*
 * Forwards a survey slider's movement: every progress change recolours the answer item, and only
 * releasing the thumb reports the value and the slider index to the chat fragment.
 */
package app.chat.holder

import android.widget.SeekBar
import databinding.SliderAnswerItemBinding
import app.model.ChatMessage
import app.model.SurveyQuestion
import survey.ChatMessageWithAnswers

class SurveySliderListener(private val progressOffset: Int, private val fragment: SurveyMessageViewHolder, private val surveyAnswer: SliderAnswerItemBinding, private val question: SurveyQuestion,
                           private val chatMessage: ChatMessage, private val survey: ChatMessageWithAnswers, private val sliderIndex: Int) : SeekBar.OnSeekBarChangeListener {


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Raw progress is shifted by progressOffset, so offset 1 and progress 4 give 5; the same
        // shift is applied when the value is reported.
        val value = progress + progressOffset
        fragment.updateSliderColor(surveyAnswer, value, question)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress + progressOffset
        fragment.chatFragment.surveySliderChanged(chatMessage, survey, question, progress, sliderIndex)
    }
}
