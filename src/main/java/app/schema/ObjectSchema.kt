/*
 * Object schema with an enabled flag and an items list, compared by value.
 */
package app.schema

import app.schemaspec.ObjectSchemaSpec
import app.schemaspec.SchemaType

class ObjectSchema : ObjectSchemaSpec {
	companion object {
		val TYPE = SchemaType(ObjectSchema::class)
	}

	override val type: SchemaType
		get() = TYPE

	var enabled = false
	val items = ArrayList<Any?>()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Comparing exact runtime classes means a subclass instance never equals an ObjectSchema.
		if (other == null || this::class.java != other::class.java) return false
		other as ObjectSchema
		return enabled == other.enabled && items == other.items
	}

	override fun hashCode(): Int {
		// Combines both fields so that equal schemas hash alike: for example, enabled true with
		// empty items gives 31 * 1231 + 1.
		return 31 * enabled.hashCode() + items.hashCode()
	}
}
