package app.events

import app.network.retry.NetworkErrorHandler
import nu.veldezo.shared.data.model.NetworkError

/** App-wide events that any screen may raise and the hosting screen may show. */
object GlobalEvents {

    /**
     * The network errors raised outside a screen's own state (e.g. a purchase that could not be
     * verified): handed to the app's [NetworkErrorHandler], whose errors the main screen shows.
     */
    val networkError = NetworkErrors

    object NetworkErrors {
        /** Hands [value] on to be shown (the compiled name of the holder's post). */
        fun m(value: NetworkError) = NetworkErrorHandler.handleError(value)
    }
}
