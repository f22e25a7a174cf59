/*
 * Encodes a map into a JSON object by receiving each entry as a key element followed by a value
 * element, then storing the value under the key's text.
 */
package json

import app.serialization.ListSerializerObject
import app.serialization.DescribableValue
import app.serialization.JsonArrayValue
import app.serialization.JsonElementBase
import app.serialization.JsonPrimitiveObject
import app.serialization.PolymorphicBase
import kotlinx.serialization.json.JsonObject
import functions.Callback

internal class JsonTreeObjectEncoder(
    json: JsonElementBase,
    nodeConsumer: Callback,
    size: Int
) : JsonTreeEncoder(json, nodeConsumer, size) {
    private lateinit var tag: String

    // Map entries arrive as alternating key and value elements.
    private var expectingKey = true

    override val current: PolymorphicBase
        get() = JsonObject(content as LinkedHashMap<String, PolymorphicBase>)

    /**
     * A key must be a DescribableValue; an object or array in key position is rejected with an
     * error naming its kind.
     */
    override fun putElement(element: PolymorphicBase, key: String) {
        if (expectingKey) {
            when (element) {
                is DescribableValue -> {
                    tag = element.describe()
                    expectingKey = false
                    return
                }

                is JsonObject -> throw JsonExceptions.invalidKeyKind(JsonPrimitiveObject.descriptor)
                is JsonArrayValue -> throw JsonExceptions.invalidKeyKind(ListSerializerObject.descriptor)
            }
        }
        val map = content as LinkedHashMap<String, PolymorphicBase>
        // A repeated key overwrites the earlier value but keeps its first position in the map's
        // order.
        map[tag] = element
        expectingKey = true
    }
}
