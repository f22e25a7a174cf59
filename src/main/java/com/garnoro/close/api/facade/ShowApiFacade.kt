/*
 * Sets up a facade whose only work is getting closerApiClient injected from
 * CloseChannelController.graph when constructed; it declares no request methods.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class ShowApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ShowApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        CloseChannelController.graph.inject(this)
    }

}
