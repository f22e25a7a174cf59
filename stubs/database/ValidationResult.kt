/*
 * Stand-in name: the result of a schema check of the app's Room schema code; replaces the
 * minified name of Room's RoomOpenHelper.ValidationResult (its arguments come message first).
 */
package database

class ValidationResult(@JvmField val expectedFoundMsg: String?, @JvmField val isValid: Boolean)
