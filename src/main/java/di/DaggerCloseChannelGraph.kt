package di

import app.channel.join.CloseChannelService
import app.chat.sync.ChannelState
import javax.inject.Provider
import com.garnoro.close.api.CloserApi
import com.garvizo.close.channel.sdk.CloseChannelController
import module.CloseChannelModule
import services.AppUserService
import services.EventTypeService

/**
 * CloseChannelGraph as Dagger builds it (no annotation processor runs here, so it is written out):
 * the builder takes the module; singletons are made once, on first use.
 */
class DaggerCloseChannelGraph private constructor(private val module: CloseChannelModule) : CloseChannelGraph, ComponentGraph {

    private val channelStateInstance: ChannelState by lazy { module.provideChannelState(module.provideCloseChannelConfig()) }

    override val channelStateProvider: Provider<ChannelState> = Provider { channelStateInstance }

    private val closerApiInstance: CloserApi by lazy { module.provideCloserApi(module.provideCloseChannelConfig()) }

    private val closerApiClientInstance: com.garnoro.close.api.CloserApiClient by lazy {
        com.garnoro.close.api.CloserApiClient(module.provideCloseChannelConfig())
    }

    override val closerApiClientProvider: Provider<com.garnoro.close.api.CloserApiClient> = Provider { closerApiClientInstance }

    private val appUserServiceInstance: AppUserService by lazy { module.provideAppUserService(module.provideApplication()) }

    private val eventTypeServiceInstance: EventTypeService by lazy { module.provideEventTypeService() }

    private val closeChannelServiceInstance: CloseChannelService by lazy {
        module.provideCloseChannelService(module.provideApplication(), closerApiInstance, appUserServiceInstance)
    }

    override fun inject(controller: CloseChannelController) {
        controller.appUserService = appUserServiceInstance
        controller.eventTypeService = eventTypeServiceInstance
        controller.closeChannelService = closeChannelServiceInstance
    }

    override fun closerApi(): CloserApi = closerApiInstance

    override fun appUserService(): AppUserService = appUserServiceInstance

    override fun eventTypeService(): EventTypeService = eventTypeServiceInstance

    override fun closeChannelService(): CloseChannelService = closeChannelServiceInstance

    class Builder internal constructor() {
        private var closeChannelModule: CloseChannelModule? = null

        fun closeChannelModule(module: CloseChannelModule): Builder {
            closeChannelModule = module
            return this
        }

        fun build(): CloseChannelGraph {
            val module = checkNotNull(closeChannelModule) { "CloseChannelModule must be set" }
            return DaggerCloseChannelGraph(module)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
