/*
 * Stand-in names: Moshi's JsonReader.Options (package `names`), the adapters library's
 * PolymorphicJsonAdapterFactory (package `Ua`) under the short names the code imports.
 */
package names

typealias Options = com.squareup.moshi.JsonReader.Options
