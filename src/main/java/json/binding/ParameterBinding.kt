/*
 * Ties a JSON name and its Moshi adapter to a Kotlin property, an optional constructor parameter
 * and a property index. Equality and hashing work like those of a data class over all five fields.
 */
package json.binding

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

class ParameterBinding(
    val jsonName: String,
    val adapter: JsonAdapter<*>,
    val property: KProperty1<*, *>,
    val parameter: KParameter?,
    val propertyIndex: Int
) {
    override fun toString() = "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
    override fun equals(other: Any?) = this === other || other is ParameterBinding && jsonName == other.jsonName && adapter == other.adapter && property == other.property && parameter == other.parameter && propertyIndex == other.propertyIndex
    /**
     * The fields are folded with multiplier 31, and a null parameter contributes 0. Every field
     * that equals compares is included, so equal bindings hash alike.
     */
    override fun hashCode() = (((jsonName.hashCode() * 31 + adapter.hashCode()) * 31 + property.hashCode()) * 31 + (parameter?.hashCode() ?: 0)) * 31 + propertyIndex.hashCode()
}
