package app.billing.ui

/** The subscribe screen's state under the name the screen lambdas cast to. */
typealias SubscribeUiState = TracxPlusSubscribeScreenUiState
