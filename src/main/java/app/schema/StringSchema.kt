/*
 * String schema with no fields; its type always returns the companion TYPE.
 */
package app.schema

import app.schemaspec.SchemaType
import app.schemaspec.StringSchemaSpec

class StringSchema : StringSchemaSpec {
	companion object {
		val TYPE = SchemaType(StringSchema::class)
	}

	override val type: SchemaType
		get() = TYPE
}
