/*
 * Stand-in name: Moshi's builder (com.squareup.moshi.Moshi.Builder, served), under the short name the
 * country data's initializer (nl.quanoro.country_data.WorldInitializer) configures its Moshi with.
 */
package jsonconfig

typealias JsonConfig = com.squareup.moshi.Moshi.Builder
