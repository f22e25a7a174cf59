package app.schemaspec

import kotlin.reflect.KClass

/** Names the kind of a schema node by its class; one instance per schema class. */
class SchemaType(val schemaClass: KClass<*>) {
    override fun toString(): String = schemaClass.simpleName ?: "SchemaType"
}

/** A schema node of some [type]. */
interface SchemaSpec {
    val type: SchemaType
}

interface ArraySchemaSpec : SchemaSpec
interface BoolSchemaSpec : SchemaSpec
interface IntSchemaSpec : SchemaSpec
interface ListSchemaSpec : SchemaSpec
interface ObjectSchemaSpec : SchemaSpec
interface StringSchemaSpec : SchemaSpec
