// Stand-in: the Kotlin standard library's enum-entries factory (internal to kotlin-stdlib) that EnumEntriesProxy.readResolve calls: the entries of an enum as a list.
package app.enums

object EnumEntriesFactory {
    fun createEntries(entries: Array<Enum<*>>): List<Enum<*>> = entries.asList()
}
