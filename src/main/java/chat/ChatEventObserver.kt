/*
 * Reacts to four kinds of chat screen events in one Observer, and the type value chooses how the
 * event is read. Type 0 makes the fragment's view visible and binds the extension event with a
 * detail binder chosen from the message type. It then applies a payment result code passed in the
 * fragment arguments. Type 1 closes the extended UI after a successful result, and type 2 forwards
 * a survey option choice to the survey's view model. Any other type sends the stored survey
 * answers and closes the extended UI on a true value.
 */
package chat

import actions.MessageActionHandler
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import binder.DetailViewBinder
import binder.EmptyDetailViewBinder
import binder.ExtendedDetailViewBinder
import binder.MessageDetailViewBinder
import com.google.android.gms.measurement.internal.T_2
import com.garnoro.close.utils.LogForCrashlyticsException
import errors.ChatError
import errors.ErrorType
import event.ChatExtensionEvent
import event.ResultEvent
import app.model.ChatMessage
import model.SurveyOptionSelection
import state.ResultState
import survey.SurveyGroup
import survey.SurveyItem
import survey.SurveyMessageView
import tracking.MessageTracking
import ui.ChatFragment

class ChatEventObserver(
    private val fragment: ChatFragment,
    private val type: Int
) : Observer<Any?> {
    /**
     * Type 1 and the fallback branch cast to non-null types, so a null event throws in them, while
     * types 0 and 2 ignore null.
     */
    override fun onChanged(event: Any?) {
        when (type) {
            0 -> {
                val chatExtensionEvent = event as ChatExtensionEvent?
                if (chatExtensionEvent != null) {
                    fragment.view?.visibility = View.VISIBLE

                    // These casts run before the binder is chosen, so a factory holding other
                    // types fails for every event, even one that ends with the empty binder.
                    val factory = fragment.detailViewBinderFactory
                    val binderFragment = factory.fragment as ChatFragment
                    val binderViewModel = factory.viewModel as ChatViewModel
                    val activity = factory.activity as FragmentActivity
                    val chatMessage = chatExtensionEvent.chatMessage

                    // pick the detail view binder by the position of the message type
                    val binder: DetailViewBinder = when (chatMessage.type.ordinal) {
                        // Ordinals 3 and 7 both give a MessageDetailViewBinder, built through two
                        // different constructors, and any ordinal not listed gets
                        // EmptyDetailViewBinder.
                        3 -> MessageDetailViewBinder(binderFragment, binderViewModel)
                        5 -> ExtendedDetailViewBinder(
                            activity,
                            factory.tracking as MessageTracking,
                            factory.actionHandler as MessageActionHandler,
                            factory.viewModel as ChatViewModel,
                            binderFragment
                        )
                        7 -> MessageDetailViewBinder(
                            activity,
                            factory.actionHandler as MessageActionHandler,
                            binderFragment,
                            binderViewModel
                        )
                        else -> EmptyDetailViewBinder
                    }
                    // requireView throws when the fragment has no view at this point.
                    binder.bind(fragment.requireView(), chatExtensionEvent)

                    // The payment code is read only when a non-null extension event arrives, so a
                    // code passed before the first event waits in the arguments until then.
                    val paymentResultCode = fragment.arguments?.getString("ARGS_PAYMENT_RESULT")
                    if (paymentResultCode != null) {
                        // map the payment result code to a result of the view model
                        val paymentResult = fragment.viewModel.paymentResult
                        // Only "authorised" is a success with no error, and every other code is
                        // logged and posted as a failure: "refused" gives PAYMENT_REFUSED, and any
                        // unlisted string gives PAYMENT_ERROR.
                        when (paymentResultCode) {
                            "authorised" -> paymentResult.value = ResultEvent(ResultState.SUCCESS, null)
                            "received" -> {
                                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                                paymentResult.value = ResultEvent(ResultState.FAILURE, ChatError(ErrorType.PAYMENT_RECEIVED_PENDING))
                            }
                            "cancelled" -> {
                                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                                paymentResult.value = ResultEvent(ResultState.FAILURE, ChatError(ErrorType.PAYMENT_CANCELLED))
                            }
                            "refused" -> {
                                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                                paymentResult.value = ResultEvent(ResultState.FAILURE, ChatError(ErrorType.PAYMENT_REFUSED))
                            }
                            else -> {
                                LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResultCode")
                                paymentResult.value = ResultEvent(ResultState.FAILURE, ChatError(ErrorType.PAYMENT_ERROR))
                            }
                        }

                        // handle the payment result only once
                        fragment.arguments?.remove("ARGS_PAYMENT_RESULT")
                    }
                }
            }

            1 -> {
                val result = event as ResultEvent
                // The close is skipped once the fragment's state is saved, and a failed result
                // leaves the extended UI open.
                if (result.state == ResultState.SUCCESS && !fragment.isStateSaved) {
                    // return to messages after sending survey answers
                    fragment.closeExtendedUI()
                }
            }

            2 -> {
                val selection = event as SurveyOptionSelection?
                val question = fragment.surveyQuestion
                // Nothing happens without both a current survey question and a selection.
                if (question != null && selection != null) {
                    val group = question.group as SurveyGroup
                    // The option is found by matching the selection's option id against each item
                    // of the question's group, and with no match the selection is dropped.
                    val item = group.items.firstOrNull { (it as SurveyItem).option.id == selection.optionId } as SurveyItem?
                    val option = item?.option
                    val value = selection.value

                    if (option != null) {
                        (question.surveyView as SurveyMessageView).surveyViewModel.surveyButtonOptionChanged(
                            question.message as ChatMessage,
                            question.group as SurveyGroup,
                            option,
                            value,
                            question.channelId
                        )
                    }
                }
            }

            else -> {
                val isSubmitted = event as Boolean
                // A false value does nothing, and a true one closes the extended UI even when no
                // answers are stored to send.
                if (isSubmitted) {
                    val sendSurveyAnswers: T_2? = fragment.surveyAnswers
                    if (sendSurveyAnswers != null) {
                        (sendSurveyAnswers.b as SurveyMessageView).surveyViewModel.saveAndSendSurveyAnswers(
                            sendSurveyAnswers.c as ChatMessage,
                            sendSurveyAnswers.d as SurveyGroup
                        )
                    }
                    // return to messages
                    fragment.closeExtendedUI()
                }
            }
        }
    }
}
