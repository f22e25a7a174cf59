/*
 * Stand-in: the top-level helpers that newer Moshi releases give generated adapters in
 * com.squareup.moshi.internal (Moshi 1.15.2 has them as statics of Util); each hands on to Util.
 */
@file:JvmName("MoshiInternalTopLevel")

package com.squareup.moshi.internal

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

@JvmField
val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!

fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
    Util.missingProperty(propertyName, jsonName, reader)

fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
    Util.unexpectedNull(propertyName, jsonName, reader)
