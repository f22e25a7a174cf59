/*
 * Fetches the photo filter list from the server through the injected CloserApiClient and hands it
 * to the caller as PhotoFilter models. A parameterless GetPhotoFiltersRequestDto is sent, the
 * response's DTO list goes through PhotoFilterConverter, and client failures reach the caller
 * through the base class's baseFailureCallback wrapper.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.PhotoFilterConverter
import com.garnoro.close.api.request.GetPhotoFiltersRequestDto
import com.garvizo.close.channel.sdk.CloseChannelController
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.model.PhotoFilter

class PhotoFilterApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "PhotoFilterApiFacade"
    }

    /**
     * Set by the graph injection in the init block, so it is ready before getPhotoFilters runs.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        CloseChannelController.graph.inject(this)
    }

    fun getPhotoFilters(successCallback: (List<PhotoFilter>) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        closerApiClient.getPhotoFilters(GetPhotoFiltersRequestDto(),
                successCallback = { responseDto ->
                    if (responseDto.photoFilterDtos != null) {
                        val filters = PhotoFilterConverter.convertDtoToModel(responseDto.photoFilterDtos)
                        successCallback(filters)
                    }
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }
}
