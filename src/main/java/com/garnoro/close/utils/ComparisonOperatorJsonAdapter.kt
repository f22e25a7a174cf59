package com.garnoro.close.utils

import com.garnoro.close.model.condition.ComparisonOperator
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Reads and writes a ComparisonOperator as its name. */
class ComparisonOperatorJsonAdapter {
    @FromJson
    fun fromJson(value: String): ComparisonOperator = ComparisonOperator.valueOf(value)

    @ToJson
    fun toJson(value: ComparisonOperator): String = value.name
}
