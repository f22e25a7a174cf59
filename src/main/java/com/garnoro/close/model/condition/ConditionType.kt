package com.garnoro.close.model.condition

/** Type of a condition operand; the JSON "type" field names it. */
enum class ConditionType { STRING, BOOL, INT, CONDITION }
