/*
 * Short name under which the app start imports Moshi (served, com.squareup.moshi): a type alias
 * of the real library.
 */
package serialization

typealias JsonMapper = com.squareup.moshi.Moshi
