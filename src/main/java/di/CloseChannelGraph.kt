/*
 * Declares what the SDK's graph must offer: injection into the controller, plus accessors for the
 * Closer API and three SDK services, all from CloseChannelModule under @Singleton scope.
 */
package di

import app.channel.join.CloseChannelService
import com.garnoro.close.api.CloserApi
import com.garvizo.close.channel.sdk.CloseChannelController
import dagger.Component
import javax.inject.Singleton
import module.CloseChannelModule
import services.AppUserService
import services.EventTypeService

/** The chat SDK's dependency graph, built once by CloseChannelController. */
@Singleton
@Component(modules = [CloseChannelModule::class])
interface CloseChannelGraph {

    /**
     * Fills the controller's service fields, as DaggerCloseChannelGraph's inject() shows.
     */
    fun inject(controller: CloseChannelController)

    fun closerApi(): CloserApi

    fun appUserService(): AppUserService

    fun eventTypeService(): EventTypeService

    fun closeChannelService(): CloseChannelService
}
