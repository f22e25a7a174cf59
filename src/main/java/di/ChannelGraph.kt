package di

/** The chat SDK graph's chat services under the name the chat detail's view model takes them by: app.di.ChannelGraph. */
typealias ChannelGraph = app.di.ChannelGraph
