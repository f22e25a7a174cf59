package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass
import android.content.Context

/**
 * An absent status defaults to 0, and messageRes to null.
 */
@JsonClass(generateAdapter = true)
/**
 * @param message Error message from backend
 * @param messageRes Error message from backend as string resources (i.e. pre-translated)
 * @param errors (optional) field specific errors
 * @param status Status code
 */
data class NetworkError(
    val message: String?,
    val messageRes: Int? = null,
    val errors: Map<String, List<String>>? = null,
    val status: Int = 0
) {
    /**
     * Formats a message for display
     *
     * @return null if no error message, otherwise an error message
     */
    fun getDisplayMessage(context: Context) =
        when {
            // Show the first error of the first field, if there are field specific errors.
            !errors.isNullOrEmpty() -> errors.values.firstOrNull()?.firstOrNull()

            // Use the translated message.
            messageRes != null && messageRes != -1 -> {
                "${context.getString(messageRes)} ($status)"
            }

            // Fall back to the raw message in case there's no translation available.
            !message.isNullOrEmpty() -> {
                "$message ($status)"
            }

            else -> null
        }

    /** The status code under the name the start path reads it by. */
    val code: Int get() = status
}
