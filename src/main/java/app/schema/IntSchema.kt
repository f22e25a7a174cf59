/*
 * Integer schema with no fields; its type always returns the companion TYPE.
 */
package app.schema

import app.schemaspec.IntSchemaSpec
import app.schemaspec.SchemaType

class IntSchema : IntSchemaSpec {
	companion object {
		val TYPE = SchemaType(IntSchema::class)
	}

	override val type: SchemaType
		get() = TYPE
}
