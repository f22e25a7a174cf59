package app.billing

/** A store product of the Plus plans under the name the subscribe screen's state uses. */
typealias ProductInfo = com.android.billingclient.api.ProductDetails
