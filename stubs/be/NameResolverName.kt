/*
 * Stand-in name: the Kotlin metadata name resolver role (kotlin-reflect's NameResolver, an
 * internal of the served library) under the short name app.dispatch6.ActionHolder implements:
 * getString = a string of the table, c = a class's qualified name ("pkg/Outer.Inner"),
 * g = whether it names a local class.
 */
package be

interface f_2 {
    fun getString(index: Int): String

    fun c(id: Int): String

    fun g(index: Int): Boolean
}
