package app.tracking

/**
 * The parameters of a Plus purchase event (the product id with the current event), as the
 * subscribe screen names them: the app's StandardEvent of a product (kind other than 7), as the
 * payment manager sends it.
 */
typealias ProductEventParameters = app.analytics.StandardEvent
