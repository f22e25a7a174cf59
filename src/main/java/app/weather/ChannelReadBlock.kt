/*
 * Runs one of two unrelated one-argument actions, chosen by kind. With kind 0, the argument is a
 * chart model transaction: it gets one series built from the two point lists, and the forecast
 * date is stored in its extras under the given key. Any other kind treats the argument as a
 * ByteBuffer, reads from the channel into it and stores the byte count in the IntRef, which is -1
 * at end of stream. The four constructor values are untyped and cast inside invoke, so they must
 * match what the chosen kind expects, or a ClassCastException follows.
 */
package app.weather

import android.support.v4.media.session.addSeries
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import io.ktor.client.request.HttpRequestData
import timeout.socketTimeoutException
import java.io.Serializable
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ChannelReadBlock(
    private val xValues: Serializable,
    private val source: Any,
    private val handler: Any,
    private val state: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val xPoints = xValues as ArrayList<*>
                val yPoints = source as ArrayList<*>
                val onForecastSelected = handler as ExtraStore.Key<Any>
                val forecastState = state as WeatherForecastBottomSheetState
                val scope = it as CartesianChartModelProducer.Transaction
                scope.addSeries { series(xPoints, yPoints) }
                scope.extras { extras -> extras[onForecastSelected] = forecastState.date }
            }
            else -> {
                val bytesRead = xValues as Ref.IntRef
                val input = source as ReadableByteChannel
                val requestData = handler as HttpRequestData
                val buffer = state as CoroutineContext
                val byteBuffer = it as ByteBuffer
                bytesRead.element = try {
                    input.read(byteBuffer)
                } catch (e: Throwable) {
                    // A cancelled job's cause takes precedence over the read failure
                    val cause = runCatching { buffer.job.getCancellationException() }.getOrNull() ?: e
                    // Suppose the read throws a SocketTimeoutException and the job's cancellation
                    // exception cannot be obtained. The timeout is then passed with requestData to
                    // socketTimeoutException, and that result is thrown. Any other cause is
                    // rethrown unchanged.
                    throw if (cause is SocketTimeoutException) socketTimeoutException(requestData, cause) else cause
                }
            }
        }
        return Unit
    }
}
