/*
 * Stand-in (short name) for the protobuf runtime's entry set of a field map ordered by field
 * number, as app/dispatch5/DispatchHolder.kt iterates it: a read-through view of the entries.
 */
package com.google.android.gms.internal.time;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class o0_2<E> extends AbstractSet<E> {
    private final Set<E> entries;

    public o0_2(Set<E> entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<E> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
