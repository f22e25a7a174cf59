/*
 * Stand-in names: the code imports Moshi's JsonReader.Options under the short package
 * `jsonoptions`; both names hand on to the real served class.
 */
package jsonoptions

typealias Options = com.squareup.moshi.JsonReader.Options
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
