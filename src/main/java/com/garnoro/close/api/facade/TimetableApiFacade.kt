/*
 * Fetches the timetable for a chat message through the injected CloserApiClient and delivers it as
 * a ShowRecord. The UUID is sent in a GetTimetableRequestDto, and a non-null timetableDto is
 * converted by TimetableConverter. A null timetableDto is reported as EMPTY_RETURN_OBJECT, and
 * client failures reach the caller through baseFailureCallback.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.TimetableConverter
import com.garnoro.close.api.request.GetTimetableRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import domain.ShowRecord
import error.ErrorCode
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.ui.TestLabDetector

class TimetableApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "TimetableApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * Populates closerApiClient during construction; calling getTimetable without it would throw
     * because the field is lateinit.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    fun getTimetable(chatMessageUuid: String, successCallback: (ShowRecord) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        closerApiClient.getTimetable(GetTimetableRequestDto(chatMessageUuid),
                successCallback = { responseDto ->
                    if (responseDto.timetableDto != null) {
                        val timetable = TimetableConverter.convertDtoToModel(responseDto.timetableDto)
                        successCallback(timetable)
                    } else {
                        LogForCrashlyticsException("Success getTimetable with empty timetableDto", null)
                        TestLabDetector.status
                        failureCallback(ApiFailure(ErrorCode.EMPTY_RETURN_OBJECT))
                    }
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }
}
