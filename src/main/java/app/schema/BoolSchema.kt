/*
 * Boolean schema with no fields; its type always returns the companion TYPE.
 */
package app.schema

import app.schemaspec.BoolSchemaSpec
import app.schemaspec.SchemaType

class BoolSchema : BoolSchemaSpec {
	companion object {
		val TYPE = SchemaType(BoolSchema::class)
	}

	override val type: SchemaType
		get() = TYPE
}
