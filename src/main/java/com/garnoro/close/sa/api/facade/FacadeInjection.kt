package com.garnoro.close.sa.api.facade

import com.garnoro.close.sa.api.SmartAccessApiClient
import di.CloseChannelGraph

/* Field injection of the SmartAccess facade from the SDK graph (what Dagger's members injector does). */
internal fun CloseChannelGraph.inject(facade: SmartAccessApiFacade) {
    facade.smartAccessApiClient = SmartAccessApiClient()
}
