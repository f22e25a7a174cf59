package app.billing.ui

import app.billing.ProductInfo

/**
 * Pairs a product ID with its ProductInfo.
 */
data class ProcessedProductDetail(

    val productId: String,
    val productDetails: ProductInfo

)
