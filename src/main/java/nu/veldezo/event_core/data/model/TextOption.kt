package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A text option identified by a key, with a title.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TextOption(
    val key: String,
    val title: String
) : Parcelable {
    // The text a popup menu shows for the option (DispatchingClickListener)
    val label: String get() = title
}
