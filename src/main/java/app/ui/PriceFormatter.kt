/*
 * Formats an amount in minor units for a currency code as a default-locale currency string. It
 * returns null when the amount is missing, the code fails the b_2.g check, or Currency rejects the
 * code.
 */
package app.ui

import com.garnoro.close.utils.LogForCrashlyticsException
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow

object PriceFormatter {
    val CURRENCY_SYMBOLS: Map<String, String> = mapOf(
        "USD" to "$",
        "EUR" to "€"
    )

    fun formatPrice(cents: Int?, currencyCode: String?): String? {
        if (cents == null) return null
        if (!android.support.v4.media.session.b_2.g(currencyCode)) return null

        val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
        try {
            val currency = Currency.getInstance(currencyCode)
            formatter.currency = currency
            formatter.minimumFractionDigits = currency.defaultFractionDigits
            formatter.maximumFractionDigits = currency.defaultFractionDigits

            // Divides by ten to the currency's fraction digits. Example: 1999 in USD (2 digits)
            // becomes 19.99, while JPY (0 digits) keeps 1999.
            var defaultPrice = formatter.format(cents / 10.0.pow(currency.defaultFractionDigits))

            // A three-character symbol is swapped for the mapped sign only when the map has it.
            // Any other code text stays as formatted.
            if (currency.symbol.length == 3) {
                CURRENCY_SYMBOLS[currency.symbol]?.let { symbol ->
                    defaultPrice = defaultPrice.replace(currency.symbol, symbol)
                }
            }

            return defaultPrice
        } catch (ex: IllegalArgumentException) {
            // Currency.getInstance throws this for an unknown code. The error is logged and the
            // price becomes null.
            LogForCrashlyticsException("Failed to format the price", ex)
            TestLabDetector.logLevel
            return null
        }
    }
}
