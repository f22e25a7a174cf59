package app.chat.holder

import android.content.res.ColorStateList
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.doAfterTextChanged
import app.eventdetail.listeners.ExpandableTextClickListener
import app.menu.DispatchingClickListener
import app.model.ChatMessageContent
import app.model.SurveyQuestion
import app.survey.SurveyStatus
import com.garnoro.close.ui.chat.ChatFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import content.ChatItem
import databinding.ItemChatSurveyBinding
import databinding.ItemSurveyQuestionBinding
import databinding.SliderAnswerItemBinding
import k.SurveyQuestionType
import survey.ChatMessageWithAnswers
import tracking.ActionClickListener

/**
 * The chat list's holder of a survey message. Its option, slider, text and submit listeners hand
 * the user's choices to the chat screen ([chatView], the [chatFragment] it is shown in), which
 * changes, saves and sends the survey's answers.
 */
class SurveyMessageViewHolder internal constructor(view: View, internal val chatFragment: ChatFragment) : ChatMessageViewHolder(view) {

    /** The chat screen that handles the survey's changes (changeSurvey, recoverSurvey, saveAndSendSurveyAnswers). */
    internal val chatView: ChatFragment get() = chatFragment

    /** Where the survey's option detail dialog is shown. */
    val fragmentManager get() = chatFragment.childFragmentManager

    /** The survey row (item_chat_survey), in the list row the holder is given. */
    val binding: ItemChatSurveyBinding = ItemChatSurveyBinding.inflate(LayoutInflater.from(view.context), view as ViewGroup).also {
        view.removeAllViews()
        view.addView(it.root)
    }

    /**
     * Shows the survey of [messageContent] (position [position] in the list): each question with
     * its answer form, filled with the answers given so far (those not yet sent, else the stored
     * ones). Until the survey is sent (status
     * SEND) the forms take answers and Send sends them once the required ones are given (FILLED,
     * or CHANGED for a sent survey being edited); a sent survey shows its thanks and, if it may
     * be edited, Edit; a survey being edited can go back to what was sent.
     */
    override fun bindContent(position: Int, messageContent: ChatItem, isFirst: Boolean, isLast: Boolean) {
        val content = messageContent as? ChatMessageContent ?: return
        val survey = content.survey
        binding.surveyQuestions.removeAllViews()
        applyBackgroundAndTextColors(binding.rootView, binding.surveyName, content.message)
        if (survey == null) {
            // the survey itself is still being fetched: the message's text stands for it
            binding.surveyName.text = content.message.text
            for (view in listOf(binding.surveyBody, binding.surveyThankYou, binding.surveyCancel, binding.surveyEdit, binding.surveySubmit)) {
                view.visibility = View.GONE
            }
            return
        }
        val status = survey.survey.status
        val editable = status != SurveyStatus.SEND
        binding.surveyName.text = survey.survey.name
        show(binding.surveyBody, survey.survey.body)
        for (questionFull in survey.questions) {
            binding.surveyQuestions.addView(bindQuestion(position, content, survey, questionFull.question, questionFull.options, editable).root)
        }
        show(binding.surveyThankYou, if (editable) null else survey.survey.thankYouMessage)

        binding.surveySubmit.visibility = if (editable && survey.survey.showSubmitButton) View.VISIBLE else View.GONE
        binding.surveySubmit.text = survey.survey.sendButtonText
        binding.surveySubmit.isEnabled = sendable(status)
        binding.surveySubmit.setOnClickListener(DispatchingClickListener(this, content.message, survey, 3))

        binding.surveyEdit.visibility = if (!editable && survey.survey.canEdit) View.VISIBLE else View.GONE
        binding.surveyEdit.text = survey.survey.editButtonText
        binding.surveyEdit.setOnClickListener(ExpandableTextClickListener(this, survey, position))

        binding.surveyCancel.visibility =
            if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) View.VISIBLE else View.GONE
        binding.surveyCancel.text = survey.survey.cancelButtonText
        binding.surveyCancel.setOnClickListener(ActionClickListener(19, this, survey))
    }

    private fun bindQuestion(
        position: Int,
        content: ChatMessageContent,
        survey: ChatMessageWithAnswers,
        question: SurveyQuestion,
        options: List<app.model.SelectorOption>,
        editable: Boolean,
    ): ItemSurveyQuestionBinding {
        val inflater = LayoutInflater.from(context)
        val questionBinding = ItemSurveyQuestionBinding.inflate(inflater, binding.surveyQuestions)
        questionBinding.questionName.text = question.name
        show(questionBinding.questionDescription, question.description)
        val uuid = survey.survey.chatMessageUuid ?: ""
        val textAnswer = questionBinding.questionTextAnswer
        textAnswer.visibility = View.GONE
        when (question.type) {
            SurveyQuestionType.BUTTONS -> {
                val chosen = chatFragment.getAnswerList(question, uuid) ?: survey.answers.filter { it.questionId == question.id }
                for (option in options.sortedBy { it.sortOrder }) {
                    val optionView = inflater.inflate(R.layout.item_survey_option, questionBinding.questionOptions, false) as TextView
                    optionView.text = option.label
                    optionView.isSelected = chosen.any { it.value == option.value }
                    optionView.isEnabled = editable
                    optionView.setOnClickListener(SurveyOptionClickListener(this, content, survey, question, option, position))
                    questionBinding.questionOptions.addView(optionView)
                }
            }
            SurveyQuestionType.SLIDER -> {
                val slider = SliderAnswerItemBinding.inflate(inflater, questionBinding.rootView)
                val value = chatFragment.getValueIntFromAnswers(survey.answers, question, uuid)
                    ?: question.defaultValue ?: Math.rint((question.max + question.min).toDouble() / 2).toInt()
                slider.sliderSeekBar.max = question.max - question.min
                slider.sliderSeekBar.progress = value - question.min
                slider.sliderSeekBar.isEnabled = editable
                updateSliderColor(slider, value, question)
                slider.sliderSeekBar.setOnSeekBarChangeListener(SurveySliderListener(question.min, this, slider, question, content.message, survey, position))
                questionBinding.rootView.addView(slider.root)
            }
            SurveyQuestionType.TEXT -> {
                textAnswer.visibility = View.VISIBLE
                if (question.maximumLength > 0) textAnswer.filters = arrayOf(InputFilter.LengthFilter(question.maximumLength))
                textAnswer.setText(chatFragment.getValueStringFromAnswers(survey.answers, question, uuid))
                textAnswer.isEnabled = editable
                textAnswer.onFocusChangeListener = SurveyFocusListener(this, content, survey, question, textAnswer)
                textAnswer.doAfterTextChanged {
                    chatFragment.surveyTextChanged(survey, question, it.toString())
                    binding.surveySubmit.isEnabled = sendable(survey.survey.status)
                }
            }
            else -> {}
        }
        return questionBinding
    }

    /**
     * Shows the slider answer's [value] and colours the slider by where the value lies on the
     * question's scale (from its low end's colour to its high end's).
     */
    fun updateSliderColor(surveyAnswer: SliderAnswerItemBinding, value: Int, question: SurveyQuestion) {
        surveyAnswer.sliderValue.text = value.toString()
        val fraction = if (question.max > question.min) (value - question.min).toFloat() / (question.max - question.min) else 1f
        val color = ColorUtils.blendARGB(context.getColor(R.color.surveySliderLow), context.getColor(R.color.surveySliderHigh), fraction)
        surveyAnswer.sliderSeekBar.progressTintList = ColorStateList.valueOf(color)
        surveyAnswer.sliderSeekBar.thumbTintList = ColorStateList.valueOf(color)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Whether a survey in [status] can be sent: filled in, or changed. */
    private fun sendable(status: SurveyStatus?) = status == SurveyStatus.FILLED || status == SurveyStatus.CHANGED
}
