package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Reads and writes ExploreHeaderComponent values by the "type" label inside the JSON object:
 * "image" or "map" (the labels ExploreHeaderAdapter's view types are the hash codes of).
 */
class ExploreHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHeaderComponent>() {

    @Suppress("UNCHECKED_CAST")
    private val polymorphicAdapter = PolymorphicJsonAdapterFactory.of(ExploreHeaderComponent::class.java, "type")
        .withSubtype(ExploreHeaderComponent.Image::class.java, "image")
        .withSubtype(ExploreHeaderComponent.Map::class.java, "map")
        .create(ExploreHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<ExploreHeaderComponent>

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent? = polymorphicAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent?) {
        polymorphicAdapter.toJson(writer, value)
    }
}
