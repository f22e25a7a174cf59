/*
 * Reads and writes any Notification by wrapping Moshi's polymorphic adapter. That adapter maps
 * each category label to one of the six subclasses and leaves the body to the subclass's own
 * adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class NotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notification>() {
    // The subtype is chosen by the "category" label in the JSON object.
    @Suppress("UNCHECKED_CAST")
    private val delegate = PolymorphicJsonAdapterFactory
        .of(Notification::class.java, "category")
        .withSubtype(Notification.Article::class.java, "article")
        .withSubtype(Notification.General::class.java, "general")
        .withSubtype(Notification.OfficialResults::class.java, "official_results")
        .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
        .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
        .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
        .create(Notification::class.java, emptySet(), moshi) as JsonAdapter<Notification>

    /**
     * A category label that is not registered above makes the read fail, because no default value
     * is set on the factory.
     */
    override fun fromJson(reader: JsonReader): Notification? = delegate.fromJson(reader)
    /**
     * Writes the label that matches the value's class alongside its fields.
     */
    override fun toJson(writer: JsonWriter, value: Notification?) = delegate.toJson(writer, value)
}
