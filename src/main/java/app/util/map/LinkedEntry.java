/*
 * Provides the list node of the linked entry map, a Map.Entry whose key and value are fixed while
 * next and previous are rewired by the owning map. Equality and hashing use key and value only, so
 * links never affect comparison.
 */
package app.util.map;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public LinkedEntry next;
    public LinkedEntry previous;
    public final Object value;

    public LinkedEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry linkedEntry = (LinkedEntry) obj;
        // Only another LinkedEntry can be equal, and a null key or value here throws
        // NullPointerException.
        return this.key.equals(linkedEntry.key) && this.value.equals(linkedEntry.value);
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        // XOR of key and value hashes follows the Map.Entry hash rule, so for key 3 and value 5 as
        // Integers the hash is 6.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public final Object setValue(Object obj) {
        // Values cannot change through the entry; replacing one means removing and adding a new
        // entry.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        // Formats as key=value, the piece that the map's toString joins.
        return this.key + "=" + this.value;
    }
}
