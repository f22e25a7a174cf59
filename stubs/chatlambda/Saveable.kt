/*
 * Stand-ins: Compose's saveable-state holder internals (SaveableStateHolderImpl) as the merged
 * chat lambda (kind 4) registers a child's saved state: the registry keeps the registered entries by
 * key and the restored-but-unclaimed states (pending); the disposer takes the entry out again and
 * keeps what it saved under its key.
 */
package saveable

import androidx.compose.runtime.DisposableEffectResult

/** A child's saveable registry entry; [save] answers what it holds now. */
open class SaveableEntry(val save: () -> Any? = { null })

class SaveableRegistry {
    val entries: MutableMap<Any?, SaveableEntry> = LinkedHashMap()
    val pending: MutableMap<Any?, Any?> = LinkedHashMap()
}

class SaveableDisposer(private val registry: SaveableRegistry, private val key: Any?, private val entry: SaveableEntry) : DisposableEffectResult {
    override fun dispose() {
        if (registry.entries[key] === entry) {
            registry.entries.remove(key)
            registry.pending[key] = entry.save()
        }
    }
}
