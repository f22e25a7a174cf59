package com.garnoro.close.api.facade

import app.image.ImageKey
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.request.GetImageDataRequestDto
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

/**
 * Fetches images that have no public URL through the Closer API's getImageData call.
 */
class ImageApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ImageApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        CloseChannelController.graph.inject(this)
    }

    /** The request DTO carries no fields in this version, so the key is not part of the request. */
    fun getImageData(imageKey: ImageKey, successCallback: (Any?) -> Any?, failureCallback: (Any?) -> Any?) {
        closerApiClient.getImageData(
            GetImageDataRequestDto(),
            object : callback.Callback { override fun invoke(p1: Any?): Any? = successCallback(p1) },
            object : callback.Callback { override fun invoke(p1: Any?): Any? = failureCallback(p1) },
        )
    }
}
