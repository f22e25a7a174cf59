package com.garnoro.close.model.condition

/**
 * Operand of a Condition. Subtypes say which types they can be cast to and how they compare with
 * an operand of their own type.
 */
abstract class ConditionValue(val type: ConditionType) {

    abstract fun canCast(conditionType: ConditionType): Boolean

    abstract fun cast(conditionType: ConditionType): ConditionValue

    abstract fun compare(comparisonOperator: ComparisonOperator, otherValue: ConditionValue): BooleanConditionValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionValue) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()
}
