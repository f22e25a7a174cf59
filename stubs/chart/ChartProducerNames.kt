/*
 * Stand-in names: the Vico chart's model producer and its transaction (com.patrykandpatrick.vico,
 * served) under the short names the weather forecast chart (app/weather) uses; update runs a
 * transaction with a plain function of it, and a transaction's extras.put(key, value) sets an extra.
 */
package chart

import com.patrykandpatrick.vico.core.common.data.ExtraStore

typealias ChartDataProducer = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

typealias ChartTransaction = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer.Transaction

/** runTransaction in the form the weather chart calls it, with a plain function of the transaction. */
suspend fun ChartDataProducer.update(block: kotlin.jvm.functions.Function1<Any?, *>) = runTransaction { block.invoke(this) }

/** The transaction's extras, as the weather chart writes them. */
val ChartTransaction.extras: ChartExtras get() = ChartExtras(this)

class ChartExtras(private val transaction: ChartTransaction) {
    fun <T : Any> put(key: ExtraStore.Key<T>, value: T) = transaction.extras { it[key] = value }
}
