/*
 * Reads and writes StartupState by handing all work to a polymorphic adapter. That adapter picks
 * the concrete subtype from a "type" label in the JSON object. Two subtypes are singletons, so
 * they are bound to fixed instances before the polymorphic adapter is built.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import dev.zacsweers.moshix.sealed.runtime.internal.ObjectJsonAdapter

import app.display.StartupDone
import app.display.StartupLoading

class StartupStateJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<StartupState>() {
    private val polymorphicAdapter: JsonAdapter<StartupState>

    init {
        // Builds a derived Moshi in which StartupLoading and StartupDone use ObjectJsonAdapter, so
        // decoding yields their shared instance instead of constructing a new object. The builder
        // copy leaves the passed-in moshi unchanged.
        val moshi = moshi.newBuilder()
                .add(StartupLoading::class.java,  ObjectJsonAdapter(StartupLoading.instance))
                .add(StartupDone::class.java,     ObjectJsonAdapter(StartupDone.instance))
                .build()

        // Labels map as "event_app" to EventApp, "events_list" to StartupLoading and
        // "events_overview" to StartupDone. For example, {"type":"event_app","event":{...}} is
        // decoded by the EventApp adapter. No default value is set, so an unrecognised label fails
        // decoding.
        polymorphicAdapter = PolymorphicJsonAdapterFactory.of(StartupState::class.java, "type")
            .withSubtype(StartupState.EventApp::class.java, "event_app")
            .withSubtype(StartupLoading::class.java,  "events_list")
            .withSubtype(StartupDone::class.java,     "events_overview")
            .create(StartupState::class.java, emptySet(), moshi) as JsonAdapter<StartupState>
    }

    /**
     * Both directions delegate unchanged, so the label handling above applies to reading and
     * writing alike.
     */
    override fun fromJson(reader: JsonReader) = polymorphicAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: StartupState?) = polymorphicAdapter.toJson(writer, value)
}
