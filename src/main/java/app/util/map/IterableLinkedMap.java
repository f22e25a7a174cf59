/*
 * Implements an insertion-linked map as a doubly linked list of LinkedEntry nodes with head, tail
 * and a size counter. Lookup walks the list. Each iterator handed out is registered in a weak set
 * and told about each entry before that entry is unlinked. Equality, hashing and text form all
 * walk the entries from head to tail through such iterators.
 */
package app.util.map;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable {
    /**
     * Iterators are weak keys, so those no longer referenced drop out by themselves. The Boolean
     * values only fill the map and are never read.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size = 0;

    /**
     * Returns the first entry whose key equals obj, so with duplicate keys the earliest wins. An
     * entry holding a null key would throw NullPointerException during the walk.
     */
    public LinkedEntry find(Object obj) {
        LinkedEntry linkedEntry;
        LinkedEntry linkedEntry2 = this.head;
        while (true) {
            linkedEntry = null;
            if (linkedEntry2 == null) {
                break;
            } else if (linkedEntry2.key.equals(obj)) {
                linkedEntry = linkedEntry2;
                break;
            } else {
                linkedEntry2 = linkedEntry2.next;
            }
        }
        return linkedEntry;
    }

    /**
     * Returns the removed value, or null when the key is absent, so a stored null value cannot be
     * told apart from a miss.
     */
    public Object remove(Object obj) {
        LinkedEntry find = find(obj);
        if (find == null) {
            return null;
        }
        this.size--;
        // Listeners run before the links are cut, so an iterator standing on this entry can still
        // follow its next and previous links to move past it.
        if (!this.iterators.isEmpty()) {
            Iterator it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onEntryRemoved(find);
            }
        }
        // For A, B, C with B removed, A.next becomes C and C.previous becomes A. Removing the head
        // moves head to the next entry, and removing the tail moves tail to the previous one.
        LinkedEntry linkedEntry = find.previous;
        if (linkedEntry != null) {
            linkedEntry.next = find.next;
        } else {
            this.head = find.next;
        }
        LinkedEntry linkedEntry2 = find.next;
        if (linkedEntry2 != null) {
            linkedEntry2.previous = linkedEntry;
        } else {
            this.tail = linkedEntry;
        }
        // Clearing the links keeps the removed entry from holding its old neighbours.
        find.next = null;
        find.previous = null;
        return find.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) obj;
        // Sizes are compared first so maps of different lengths fail without walking the lists.
        if (this.size != iterableLinkedMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableLinkedMap.iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext() || !((EntryIterator) it2).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object next = ((EntryIterator) it2).next();
            // Entries are compared pairwise in list order, so the same pairs in a different order
            // are not equal.
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        // The maps are equal only if both iterators ran out together.
        return (((EntryIterator) it).hasNext() || ((EntryIterator) it2).hasNext()) ? false : true;
    }

    public final int hashCode() {
        int hash = 0;
        // The result is a sum of entry hashes and does not depend on order, so maps that are equal
        // here also hash the same.
        for (EntryIterator entryIterator = (EntryIterator) iterator(); entryIterator.hasNext(); ) {
            hash += ((Map.Entry) entryIterator.next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        // Every iterator, including the ones used by equals, hashCode and toString, is registered
        // so that removals reach it.
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    /**
     * For example, entries a→1 and b→2 give "[a=1, b=2]", and an empty map gives "[]".
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                sb2.append("]");
                return sb2.toString();
            }
            sb2.append(((Map.Entry) entryIterator.next()).toString());
            if (entryIterator.hasNext()) {
                sb2.append(", ");
            }
        }
    }
}
