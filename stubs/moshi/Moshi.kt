/*
 * Stand-in names: the code imports Moshi's classes under the short package `moshi`; each name
 * here hands on to the real served library (com.squareup.moshi).
 */
package moshi

typealias Json = com.squareup.moshi.Json
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
