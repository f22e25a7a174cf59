/*
 * Decodes and encodes ListUpdate values by their "type" label, passing all work to one polymorphic
 * adapter built at construction. The label selects a subtype. That subtype's adapter then reads
 * the remaining fields from a Moshi copy that also knows AppUserService and NodeChain.
 */
package nu.veldezo.event_core.data.model

import updates.AppUserService
import updates.NodeChain
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dev.zacsweers.moshix.sealed.runtime.internal.ObjectJsonAdapter

class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {

    private val polymorphicAdapter: JsonAdapter<ListUpdate>

    init {
        // This extended Moshi is passed to create below. Subtype adapter lookups, including the
        // two object adapters added here, therefore resolve against it and not against the
        // original instance.
        val builtMoshi = moshi.newBuilder()
            .add(AppUserService::class.java, ObjectJsonAdapter(AppUserService))
            .add(NodeChain::class.java, ObjectJsonAdapter(NodeChain))
            .build()
        // Each label maps to one class. When writing, the label of the value's class is emitted
        // first, so a value whose class is not listed here cannot be written.
        @Suppress("UNCHECKED_CAST")
        polymorphicAdapter = PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
            .withSubtype(AppUserService::class.java, "chat_support")
            .withSubtype(
                ListUpdate.Featured::class.java,
                "featured"
            ).withSubtype(ListUpdate.General::class.java, "general")
            .withSubtype(ListUpdate.Newsletter::class.java, "newsletter")
            .withSubtype(
                ListUpdate.ParticipantFinished::class.java,
                "participant_finished"
            )
            .withSubtype(
                ListUpdate.ParticipantStarted::class.java,
                "participant_started"
            )
            .withSubtype(ListUpdate.Partners::class.java, "partners")
            .withSubtype(ListUpdate.Selfie::class.java, "selfie")
            .withSubtype(ListUpdate.Sponsors::class.java, "sponsors")
            .withSubtype(NodeChain::class.java, "tracx_plus_signup")
            // Unknown type labels decode to null
            .withDefaultValue(null)
            .create(ListUpdate::class.java, emptySet(), builtMoshi) as JsonAdapter<ListUpdate>
    }


    /**
     * Can return null, for the unknown labels noted above, so callers must handle a null item.
     */
    override fun fromJson(reader: JsonReader): ListUpdate? {
        return polymorphicAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        polymorphicAdapter.toJson(writer, value)
    }
}
