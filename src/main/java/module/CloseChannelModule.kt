package module

import android.app.Application
import app.channel.join.CloseChannelService
import app.chat.sync.ChannelState
import com.garnoro.close.api.CloserApi
import com.garnoro.close.api.CloserApiCreator
import com.garvizo.close.channel.sdk.CloseChannelConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import services.AppUserService
import services.EventTypeService

/**
 * The chat SDK's bindings: the application, the settings read from res/raw/close_channel.json,
 * the Closer API built from them, and the SDK's services.
 */
@Module
class CloseChannelModule(
    private val application: Application,
    private val closeChannelConfig: CloseChannelConfig
) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideCloseChannelConfig(): CloseChannelConfig = closeChannelConfig

    @Provides
    @Singleton
    fun provideCloserApi(config: CloseChannelConfig): CloserApi =
        CloserApiCreator.createApi(config.api_base_url, config.api_access_token)

    /** The socket connection's state, shared by the background service and the screens. */
    @Provides
    @Singleton
    fun provideChannelState(config: CloseChannelConfig): ChannelState = ChannelState(config)

    @Provides
    @Singleton
    fun provideAppUserService(application: Application): AppUserService = AppUserService(application)

    @Provides
    @Singleton
    fun provideEventTypeService(): EventTypeService = EventTypeService()

    @Provides
    @Singleton
    fun provideCloseChannelService(
        application: Application,
        closerApi: CloserApi,
        appUserService: AppUserService
    ): CloseChannelService = CloseChannelService(application, closerApi, appUserService)
}
