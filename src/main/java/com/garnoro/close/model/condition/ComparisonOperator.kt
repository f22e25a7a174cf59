package com.garnoro.close.model.condition

/** Operator of a Condition; the boolean ones (AND, OR, XOR) apply to BOOL operands. */
enum class ComparisonOperator {
    EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL, CONTAINS, AND, OR, XOR
}
