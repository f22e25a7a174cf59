/*
 * List schema whose type is the companion TYPE; its items list starts empty, with capacity zero.
 */
package app.schema

import app.schemaspec.ListSchemaSpec
import app.schemaspec.SchemaType

class ListSchema : ListSchemaSpec {
	companion object {
		val TYPE = SchemaType(ListSchema::class)
	}

	override val type: SchemaType
		get() = TYPE

	val items = ArrayList<Any?>(0)
}
