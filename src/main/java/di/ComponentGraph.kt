package di

import app.chat.sync.ChannelState
import javax.inject.Provider

/** The chat SDK graph's providers that its services look up by hand. */
interface ComponentGraph {
    val channelStateProvider: Provider<ChannelState>

    /** The SDK's one Closer API client (the facades are injected with it). */
    val closerApiClientProvider: Provider<com.garnoro.close.api.CloserApiClient>
}
