/*
 * Builds an extras map seeded with another map's current entries.
 */
package app.viewmodel

class CopiedExtras(initialExtras: ExtrasMap) : ExtrasMap() {

    init {
        entries.putAll(initialExtras.entries)
    }

    constructor(ignored: Int) : this(ExtrasDefaults.empty)
}
