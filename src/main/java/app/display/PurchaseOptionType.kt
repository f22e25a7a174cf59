package app.display

/**
 * The kind of a Plus purchase option: a one-time product ([ProductType]) or a subscription
 * ([SubscriptionType]); each is a single instance.
 */
abstract class PurchaseOptionType
