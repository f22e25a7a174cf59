/*
 * Array schema whose type always returns the shared companion TYPE and whose items list starts
 * empty.
 */
package app.schema

import app.schemaspec.ArraySchemaSpec
import app.schemaspec.SchemaType

class ArraySchema : ArraySchemaSpec {
	companion object {
		val TYPE = SchemaType(ArraySchema::class)
	}

	override val type: SchemaType
		get() = TYPE

	val items = ArrayList<Any?>()
}
