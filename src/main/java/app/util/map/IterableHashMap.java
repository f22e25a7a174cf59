/*
 * Speeds up key lookup in the linked entry map with a HashMap, in place of the base class's linear
 * walk, and removes the key from that cache on removal.
 */
package app.util.map;

import java.util.HashMap;

public final class IterableHashMap extends IterableLinkedMap {
    public final HashMap cache = new HashMap();

    @Override
    public final LinkedEntry find(Object obj) {
        return (LinkedEntry) this.cache.get(obj);
    }

    @Override
    public final Object remove(Object obj) {
        Object remove = super.remove(obj);
        // The cache entry is removed only after super.remove, because super.remove calls the
        // overridden find. Clearing the cache first would make find return null and leave the
        // entry linked.
        this.cache.remove(obj);
        return remove;
    }
}
