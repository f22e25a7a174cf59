/*
 * Holds unrelated top-level helpers: Compose pieces for a result-stats panel, a two-dot page
 * indicator and a titled switch row, chart tick computation, key/value slot editing on flat
 * arrays, Facebook Graph response parsing, Compose slot-writer draining, Ktor URL and call
 * helpers, and index-bounds checks. In parsing, parseResponse reads and decodes the whole stream,
 * wraps a single-request reply into a one-element batch array, then hands each element with its
 * matching request to parseResponseObject. The bounds checks build their exception text through
 * positionIndexMessage or lastIndexOfOutline, which both format through outOfBoundsMessage. No
 * function here keeps state of its own between calls.
 */
package app.widget

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import chart.AxisRange
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.SavedHttpCall
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.utils.io.readRemaining
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sign
import kotlin.reflect.jvm.internal.ReflectProperties
import kotlin.reflect.jvm.internal.components.ReflectClassStructure
import kotlin.reflect.jvm.internal.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor
import kotlinx.io.readByteArray
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import theme.AccentColor
import theme.AppTheme
import ui.selectedBorderColor

const val MODE_SINGLE = 0

const val MODE_MULTI = 0

const val MODE_NONE = 0

const val MODE_ALL = 0

/**
 * Lays out a fixed label column beside a horizontally scrolling row that shows each element of
 * list through its toString, with 8dp gaps between items.
 */
@Composable
fun showResultStats(modifier: Modifier = Modifier, list: ArrayList<*>) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Sets the five 56dp label rows 116dp below the top padding; the first label uses
            // AccentColor and a 24sp line height, the rest are white.
            Spacer(modifier = Modifier.height(116.dp))
            Box(modifier = Modifier.height(56.dp)) {
                Text(
                    text = "Time",
                    modifier = Modifier.align(Alignment.Center),
                    color = AccentColor,
                    style = MaterialTheme.typography.subtitle2.copy(lineHeight = 24.sp)
                )
            }
            Box(modifier = Modifier.height(56.dp)) {
                Text(
                    text = "Overall position",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Box(modifier = Modifier.height(56.dp)) {
                Text(
                    text = "Gender position",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Box(modifier = Modifier.height(56.dp)) {
                Text(
                    text = "Category position",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Box(modifier = Modifier.height(56.dp)) {
                Text(
                    text = "Avg. pace min/km",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }

        // weight(1f) gives the scrolling row whatever width the label column leaves in the
        // full-width Row.
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(list) { item ->
                Text(text = item.toString())
            }
        }
    }
}

/**
 * Always draws exactly two 8dp dots; the dot whose index equals currentPage gets the full color
 * and the other gets 20% alpha, so a currentPage outside 0..1 leaves both dots dimmed.
 */
@Composable
fun pageIndicator(currentPage: Int, color: Color) {
    Row(
        modifier = Modifier.Companion
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(2) { index ->
            Box(
                modifier = Modifier.Companion
                    .padding(start = 4.dp, top = 16.dp, end = 4.dp)
                    .clip(CircleShape)
                    .background(if (currentPage == index) color else color.copy(alpha = 0.2f))
                    .size(8.dp)
            )
        }
    }
}

/**
 * Creates a URL builder initialized from [urlString]
 */
@Suppress("FunctionName")
fun HeaderBuilderWrapper(urlString: String): URLBuilder {
    // takeFrom parses urlString and fills the builder's protocol, host, path and other parts from
    // it.
    val builder = URLBuilder()
    builder.takeFrom(urlString)
    return builder
}

@Composable
fun updateHeaderSwitch(
    type: UpdateHeaderType,
    checked: Boolean,
    color: Color,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes the remaining width with a 16dp gap before the switch, so long titles
        // wrap instead of pushing the switch off screen.
        Text(
            text = stringResource(type.titleRes),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold))
        // When enabled is false the switch is not composed at all, so the row shows only the
        // title.
        if (enabled) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                thumbContent = {},
                colors = SwitchDefaults.colors(
                    checkedTrackColor = color,
                    uncheckedTrackColor = Color.White.copy(alpha = 0.3f)
                )
            )
        }
    }
}

/**
 * Ticks come out as min, then the last whole step at or below the end, then a middle tick, in that
 * order rather than sorted. Example: min 0, length 10, step 3 gives 0, then floor(10/3)*3 = 9,
 * then 10/2/3 = 1.67 rounded to 2, times 3 = 6, so [0, 9, 6]. A length shorter than one step
 * yields only [min].
 */
fun AxisRange.computeTickValues(): List<Double> = buildList {
    add(min)
    if (!(length < step)) {
        add(floor(length / step) * step + min)
        // The middle tick is added only when at least two steps fit; with length 4 and step 3 the
        // list stays [min, min + 3].
        if (length >= step * 2) {
            // middle tick, rounded half away from zero
            val middle = length / 2 / step
            val absMiddle = abs(middle)
            add(sign(middle) * (if (absMiddle % 1 >= 0.5) ceil(absMiddle) else floor(absMiddle)) * step + min)
        }
    }
}

/**
 * Returns a new array two slots longer with key and value placed at index and index + 1 and every
 * later element shifted right by two; for example [a, b, c, d] insert(2, k, v) gives [a, b, k, v,
 * c, d]. An index outside 0..size makes copyInto throw.
 */
fun Array<Any?>.insert(index: Int, key: Any?, value: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(size + 2)

    copyInto(result, endIndex = index)
    // The tail is copied into result starting at index + 2, leaving the two slots for key and
    // value free.
    copyInto(result, index + 2, index, size)

    result[index] = key
    result[index + 1] = value

    return result
}

/**
 * Drops the pair at index and index + 1, so [a, b, k, v, c, d] removeEntryAt(2) gives [a, b, c,
 * d]; an array with fewer than two elements fails when the smaller array is allocated.
 */
fun Array<Any?>.removeEntryAt(index: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(size - 2)

    copyInto(result, endIndex = index)
    copyInto(result, index, index + 2, size)

    return result
}

/**
 * Drops the single slot at index and shifts the tail left by one into a new array one shorter.
 */
fun Array<Any?>.removeAt(index: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(size - 1)

    copyInto(result, endIndex = index)
    copyInto(result, index, index + 1, size)

    return result
}

/**
 * Builds one failure response per request, in request order, each carrying the same connection and
 * an error made from it and the given exception.
 */
fun createErrorResponses(
    requests: List<GraphRequest>,
    connection: HttpURLConnection?,
    error: FacebookException?
): ArrayList<GraphResponse> {
    val responses = ArrayList<GraphResponse>(requests.size)
    for (request in requests) {
        responses.add(GraphResponse(request, connection, FacebookRequestError(connection, error)))
    }
    return responses
}

/**
 * Feeds the class annotations into the header visitor; when no header can be created from them the
 * function returns null instead of a ReflectKotlinClass.
 */
fun readKotlinMetadata(klass: Class<*>): ReflectKotlinClass? {
    val headerReader = ReadKotlinClassHeaderAnnotationVisitor()
    ReflectClassStructure.loadClassAnnotations(klass, headerReader)
    val header = headerReader.createHeader() ?: return null
    return ReflectKotlinClass(klass, header)
}

/**
 * Turns one batch element into a response: a JSONObject is checked for an error first and
 * otherwise yields its body, JSONObject.NULL yields an empty response, and any other type throws a
 * FacebookException.
 */
fun parseResponseObject(
    request: GraphRequest,
    connection: HttpURLConnection?,
    element: Any,
    originalResult: Any?
): GraphResponse {
    var result = element
    if (result is JSONObject) {
        val error = FacebookRequestError.checkResponseAndCreateError(result, originalResult, connection)
        if (error != null) {
            Log.e("R4.y", error.toString())
            // 190: invalid access token; sub code 493 only expires the current token
            if (error.errorCode == 190 && Utility.isCurrentAccessToken(request.accessToken)) {
                // Any sub code other than 493 clears the current token; 493 only expires it, and
                // only when it is not already expired.
                if (error.subErrorCode != 493) {
                    AccessToken.setCurrentAccessToken(null)
                } else if (AccessToken.getCurrentAccessToken()?.isExpired == false) {
                    AccessToken.expireCurrentAccessToken()
                }
            }
            return GraphResponse(request, connection, error)
        }
        // The body property is read as JSON; anything that is neither an object nor an array falls
        // through and is handled like JSONObject.NULL.
        val body = Utility.getStringPropertyAsJSON(result, "body", "FACEBOOK_NON_JSON_RESULT")
        if (body is JSONObject) {
            return GraphResponse(request, connection, body.toString(), body)
        }
        if (body is JSONArray) {
            return GraphResponse(request, connection, body.toString(), body)
        }
        result = JSONObject.NULL
    }
    if (result !== JSONObject.NULL) {
        throw FacebookException(
            "Got unexpected object type in response, class: " + result.javaClass.simpleName
        )
    }
    // Reached only for JSONObject.NULL, giving a response whose JSON object is null.
    return GraphResponse(request, connection, result.toString(), null as JSONObject?)
}

fun parseResponse(
    stream: InputStream?,
    connection: HttpURLConnection,
    requests: GraphRequestBatch
): ArrayList<GraphResponse> {
    // The whole stream is read into memory before parsing, and the raw text is logged under the
    // raw-response behavior.
    val responseString = Utility.readStreamToString(stream)
    Logger.log(
        LoggingBehavior.INCLUDE_RAW_RESPONSES,
        "Response",
        "Response (raw)\n  Size: %d\n  Response:\n%s\n",
        responseString.length,
        responseString
    )

    val resultObject = JSONTokener(responseString).nextValue()
    val size = requests.size
    val responses = ArrayList<GraphResponse>(size)
    var result: Any = resultObject
    if (size == 1) {
        // a single request comes back unwrapped, wrap it like a batch result
        val request = requests[0]
        // responseCode can throw IOException; in that case an error response is added and result
        // keeps the unwrapped value, which the length check below then tests.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("body", resultObject)
            jsonObject.put("code", connection.responseCode)
            val jsonArray = JSONArray()
            jsonArray.put(jsonObject)
            result = jsonArray
        } catch (e: JSONException) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
        } catch (e: IOException) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
        }
    }

    // Element i is paired with requests[i], so any count mismatch aborts the whole batch instead
    // of pairing replies with the wrong requests.
    if (result !is JSONArray || result.length() != size) {
        throw FacebookException("Unexpected number of results")
    }
    for (i in 0 until result.length()) {
        val request = requests[i]
        try {
            // A JSON or Facebook exception while reading one element becomes an error response for
            // that request only, and the loop carries on with the rest.
            val obj = result[i]
            responses.add(parseResponseObject(request, connection, obj, resultObject))
        } catch (e: JSONException) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
        } catch (e: FacebookException) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(connection, e)))
        }
    }
    Logger.log(
        LoggingBehavior.REQUESTS,
        "Response",
        "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
        requests.id,
        responseString.length,
        responses
    )
    return responses
}

/**
 * Opens the private preferences file named for Firebase messaging, through the application context
 * when it is non-null and through this context otherwise.
 */
fun Context.getMessagingPrefs(): SharedPreferences {
    val appContext = applicationContext
    return (appContext ?: this).getSharedPreferences(
        "com.google.firebase.messaging", Context.MODE_PRIVATE
    )
}

/**
 * Shifts right and keeps the low 5 bits, so the result is always in 0..31; for example 352 shr 5
 * is 11, and 11 and 0x1F stays 11.
 */
internal fun Int.bitRange(shift: Int): Int {
    return (this shr shift) and 0x1F
}

/**
 * A null initializer throws IllegalArgumentException before anything is created, while a null seed
 * is passed on unchanged.
 */
fun <T> lazySoft(seed: T?, initializer: (() -> T)?): ReflectProperties.LazySoftVal<T> {
    if (initializer == null) {
        throw IllegalArgumentException(
            "Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null"
        )
    }
    return ReflectProperties.LazySoftVal(seed, initializer)
}

// Closes groups until [index] lies inside the current parent group
fun drainBuffer(writer: SlotWriter, applier: Applier<*>, index: Int) {
    // Each pass closes the current parent group and stops once index lies strictly between the
    // parent and its group end, or when both parent and index are 0 at the root.
    while (true) {
        val parent = writer.parent
        if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
            return
        }
        writer.skipToGroupEnd()
        // The parent is checked before endGroup changes it; when that group is a node, applier.up
        // keeps the applier's current node in step with the writer leaving the group.
        if (writer.isNode(writer.parent)) {
            applier.up()
        }
        writer.endGroup()
    }
}

suspend fun HttpClientCall.readBodyBytes(): HttpClientCall {
    // The remaining raw body is read fully into a byte array, then wrapped in a SavedHttpCall with
    // the same client, request and response.
    val responseBody = response.rawContent.readRemaining().readByteArray()
    return SavedHttpCall(client, request, response, responseBody)
}

fun Fragment.setFragmentResultListener(
    requestKey: String,
    listener: (String, Bundle) -> Unit
) {
    // Registers on the parent fragment manager with this fragment as lifecycle owner, so results
    // sent for requestKey reach listener.
    parentFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

fun EditorInfo.setSurroundingText(
    text: CharSequence?,
    selectionHead: Int,
    selectionEnd: Int
) {
    // extras may be null on a fresh EditorInfo, so a Bundle is created before anything is stored.
    if (extras == null) {
        extras = Bundle()
    }
    // The key strings match the EditorInfoCompat surrounding-text keys; a non-null text is copied
    // into a SpannableStringBuilder and a null text is stored as null.
    extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        if (text == null) null else SpannableStringBuilder(text)
    )
    extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

/**
 * Copies every URL part from url onto this builder, building a fresh ParametersBuilder so later
 * changes to this builder's parameters do not touch the source's.
 */
internal fun URLBuilder.assign(url: URLBuilder) {
    protocol = url.protocol
    host = url.host
    port = url.port
    encodedPathSegments = url.encodedPathSegments
    encodedUser = url.encodedUser
    encodedPassword = url.encodedPassword
    encodedParameters = ParametersBuilder().apply { appendAll(url.encodedParameters) }
    encodedFragment = url.encodedFragment
    trailingQuery = url.trailingQuery
}

/**
 * Valid indexes are 0..size - 1; index 5 with size 5 fails with "index (5) must be less than size
 * (5)".
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(lastIndexOfOutline(index, size))
    }
}

/**
 * Requires 0 <= start <= end <= size and reports the first broken rule: start, then end, then
 * order. Start 3, end 2, size 5 gives "end index (2) must not be less than start index (3)", while
 * start 2, end 7, size 5 gives "end index (7) must not be greater than size (5)".
 */
fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                positionIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                positionIndexMessage(end, size, "end index")
            } else {
                outOfBoundsMessage("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

/**
 * A negative index is reported first; otherwise a negative size throws IllegalArgumentException
 * instead of returning a message.
 */
fun positionIndexMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return outOfBoundsMessage("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return outOfBoundsMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * Same order of checks as positionIndexMessage but phrased as "less than", since an index equal to
 * size is out of range for checkIndex.
 */
private fun lastIndexOfOutline(index: Int, size: Int): String {
    return when {
        index < 0 -> outOfBoundsMessage("%s (%s) must not be negative", "index", index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> outOfBoundsMessage("%s (%s) must be less than size (%s)", "index", index, size)
    }
}

/**
 * String.format fills each %s with the next argument in order, using the default locale.
 */
private fun outOfBoundsMessage(template: String, vararg args: Any?): String =
    String.format(template, *args)
