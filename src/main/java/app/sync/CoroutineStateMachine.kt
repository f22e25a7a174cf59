/*
 * Bundles several suspend callbacks in one class: caseIndex chooses which body invoke runs, first
 * and second hold captured objects, and p1 and p2 are the call's arguments. Most bodies work on an
 * HTTP PipelineContext passed as p1, either proceeding with it or swapping its subject through
 * proceedWith. The others remove a realtime channel, feed a DragBlock or forward a flow. If
 * caseIndex does not match the types actually passed, the call fails with ClassCastException at a
 * cast.
 */
package app.sync

import data.ValueHolder
import http.call.ClientCall
import http.client.HttpClientCore
import http.content.DefaultContentTypes
import http.content.OutgoingContent
import app.feed.TextContent
import http.content.contentType
import http.events.ClientEvents
import http.events.notifyHandlers
import http.pipeline.PipelineContext
import http.request.RequestBuilder
import http.request.bodyTypeAttributeKey
import http.response.ResponseContainer
import http.transform.ByteArrayContent
import http.transform.InputStreamAdapter
import http.transform.StreamContent
import http.transform.TransformBodyContext
import http.transform.defaultTransformersLogger
import http.types.TypeInfo
import io.ktor.utils.io.t_2
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import realtime.ChannelRegistry
import realtime.RealtimeChannel
import state.FlowSource
import ui.DragBlock

/**
 * Several two-argument suspend lambdas sharing one class; [caseIndex] selects the body,
 * [first] and [second] hold the captured values.
 */
class CoroutineStateMachine(
    private val caseIndex: Int,
    private val first: Any? = null,
    private val second: Any? = null,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            // Ignores p1 and p2; first must be the registry and second the channel to remove from
            // it.
            0 -> (first as ChannelRegistry).removeChannel(second as RealtimeChannel)
            // Cases 1 and 2 run the same body, and the holder's value is read at call time.
            1 -> (second as DragBlock).invoke((first as ValueHolder).value)
            2 -> (second as DragBlock).invoke((first as ValueHolder).value)
            3 -> {
                val context = p1 as PipelineContext
                try {
                    context.proceed() as ResponseContainer
                } catch (cause: Throwable) {
                    val monitor = (second as HttpClientCore).monitor
                    (context.context as ClientCall).response()
                    // Any Throwable, cancellation included, fires the monitor's RECEIVE_FAILED
                    // handlers and is then rethrown unchanged.
                    notifyHandlers(monitor.handlers.get(ClientEvents.RECEIVE_FAILED))
                    throw cause
                }
            }
            4 -> {
                val context = p1 as PipelineContext
                val body = p2
                val request = context.context as RequestBuilder
                if (request.headers.get("Accept") == null) {
                    request.headers.append("Accept", "*/*")
                }
                val contentType = request.contentType()
                // For example, a String body with no request content type becomes TextContent with
                // DefaultContentTypes.TEXT. A null or unrecognised body gives null, which leaves
                // the subject untouched.
                val content: OutgoingContent? = when (body) {
                    is String -> TextContent(body, contentType ?: DefaultContentTypes.TEXT)
                    is ByteArray -> ByteArrayContent(contentType, body)
                    is t_2 -> StreamContent(context, contentType, body)
                    is OutgoingContent -> body
                    else -> if (body is InputStream) StreamContent(request, contentType, body) else null
                }
                // The subject is replaced only when the converted content has a content type.
                // body!! cannot fail here, because a null body always gives null content.
                if (content?.contentType != null) {
                    request.headers.values.remove("Content-Type")
                    defaultTransformersLogger.trace(
                        "Transformed with default transformers request body for ${request.url} from ${body!!::class}"
                    )
                    context.proceedWith(content)
                }
            }
            5 -> {
                val context = p1 as PipelineContext
                val container = p2 as ResponseContainer
                val info = container.typeInfo
                val body = container.response
                // Acts only when the raw body is t_2 and the caller asked for InputStream; any
                // other pair passes through unchanged.
                if (body is t_2 && info.type == InputStream::class) {
                    val job = (context.context as ClientCall).coroutineContext[Job]
                    val stream = InputStreamAdapter(0, body)
                    val wrapped = InputStreamAdapter(4, stream)
                    // Keeps the original typeInfo and wraps the body in two adapter layers, kind 0
                    // and then kind 4.
                    context.proceedWith(ResponseContainer(info, wrapped))
                }
            }
            // Calls the captured callback with the pipeline's context object and never calls
            // proceed itself.
            6 -> {
                val context = p1 as PipelineContext
                (second as suspend (Any?) -> Unit).invoke(context.context)
            }
            // The transform gets a new TransformBodyContext, the request, the current subject and
            // the stored body type, which may be null. A null result returns without replacing the
            // subject.
            7 -> {
                val context = p1 as PipelineContext
                val transform = second as suspend (TransformBodyContext, Any?, Any?, TypeInfo?) -> OutgoingContent?
                val content = transform(
                    TransformBodyContext(),
                    context.context,
                    context.subject,
                    (context.context as RequestBuilder).attributes.getOrNull(bodyTypeAttributeKey),
                ) ?: return
                context.proceedWith(content)
            }
            else -> {
                // Any caseIndex outside 0 to 7 lands here and emits every value of the source's
                // flow into the collector p1.
                val collector = p1 as FlowCollector<Any?>
                collector.emitAll((p2 as FlowSource).flow)
            }
        }
    }
}
