/*
 * Pairs a PostgREST filter operator with its value for a fixed "id" column. equals compares only
 * the operator and the value.
 */
package query.filter

import io.github.jan.supabase.postgrest.query.filter.FilterOperator

internal class FilterOperation(
    val operator: FilterOperator,
    val value: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOperation || operator != other.operator || value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with the constant column name, so equal operations still hash alike.
        var result = "id".hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
    override fun toString() = "FilterOperation(column=id, operator=$operator, value=$value)"
}
