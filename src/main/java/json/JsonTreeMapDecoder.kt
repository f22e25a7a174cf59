/*
 * Decodes a JSON object as a map by walking each entry as two elements, key then value. A map with
 * n entries therefore yields indices 0 to 2n-1, then -1.
 */
package json

import app.serial.TypeDescriptor
import app.serialization.JsonElementBase
import app.serialization.PolymorphicBase
import kotlinx.serialization.json.JsonObject
import app.serialization.JsonPrimitiveFactory

internal class JsonTreeMapDecoder(
    json: JsonElementBase,
    private val root: JsonObject
) : JsonTreeDecoder(json, root) {

    private val keys = root.content.keys.toList()
    private val elementCount: Int = keys.size * 2

    // Even positions decode a map key, odd positions the value stored under it.
    private var position = -1

    override fun currentObject(): PolymorphicBase = root

    override fun getRoot(): JsonObject = root

    override fun nextIndex(descriptor: TypeDescriptor): Int {
        val position = position
        if (position < elementCount - 1) {
            this.position = position + 1
            return position + 1
        }
        return -1
    }

    /**
     * Both indices of a pair point to the same key: with keys [a, b], indices 2 and 3 both read b.
     */
    override fun keyAt(descriptor: TypeDescriptor, index: Int): String = keys[index / 2]

    /**
     * Even positions return the key itself as a primitive; odd positions look up the value in the
     * object.
     */
    override fun elementAt(tag: String): PolymorphicBase =
        if (position % 2 == 0) JsonPrimitiveFactory.create(tag) else root.getValue(tag)

    override fun endStructure(descriptor: TypeDescriptor) {}

}
