/*
 * Sends a chat's survey answers to the server and loads the survey for a chat message, both
 * through the injected CloserApiClient. Answers are converted from models to DTOs before the
 * request is built. A loaded survey is converted back together with the UUID of the requesting
 * message. Empty success responses become EMPTY_RETURN_OBJECT failures, and client failures pass
 * through baseFailureCallback.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.SurveyAnswerConverter
import com.garnoro.close.api.converter.SurveyConverter
import com.garnoro.close.api.request.AddSurveyAnswersRequestDto
import com.garnoro.close.api.request.GetSurveyRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import domain.ChatMessageWithAnswers
import error.ErrorCode
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.model.SurveyAnswer
import app.ui.TestLabDetector

class SurveyApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "SurveyApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * Injection happens during construction, so both methods can rely on closerApiClient being
     * set.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    fun addSurveyAnswers(chatId: Long, surveyAnswers: List<SurveyAnswer>, successCallback: () -> Unit, failureCallback: (ApiFailure) -> Unit) {
        // The answers are converted before the call is made; the response body of a successful
        // save is discarded.
        closerApiClient.addSurveyAnswers(AddSurveyAnswersRequestDto(chatId, SurveyAnswerConverter.convertModelToDto(surveyAnswers)),
                successCallback = { _ ->
                    successCallback()
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }

    fun getSurvey(chatMessageUuid: String, successCallback: (ChatMessageWithAnswers) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        closerApiClient.getSurvey(GetSurveyRequestDto(chatMessageUuid),
                successCallback = { responseDto ->
                    if (responseDto.surveyDto != null) {
                        // The converter is passed the chatMessageUuid the caller requested, not a
                        // value read from the response.
                        val survey = SurveyConverter.convertDtoToModelWithExistingProperties(responseDto.surveyDto, chatMessageUuid)
                        successCallback(survey)
                    } else {
                        LogForCrashlyticsException("Success getSurvey with empty surveyDto", null)
                        TestLabDetector.status
                        failureCallback(ApiFailure(ErrorCode.EMPTY_RETURN_OBJECT))
                    }
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }

}
