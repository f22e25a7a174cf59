/*
 * Stand-in: the set of focus nodes that Compose UI's focus invalidation manager (internal in the
 * served ui 1.7.6) keeps, under the short names app.timeline.ActionCallback reads: a = the set's
 * slot metadata, b = its slots (a served androidx.collection.MutableScatterSet's, whose fields
 * only Java can name), c = contains, b() = clear, remove = remove one node.
 */
package b1;

import androidx.collection.MutableScatterSet;

public final class FocusNodeSet {
    private final MutableScatterSet<Object> set = new MutableScatterSet<>(6);

    public long[] getA() { return set.metadata; }

    public Object[] getB() { return set.elements; }

    public boolean c(Object node) { return set.contains(node); }

    public void b() { set.clear(); }

    public boolean add(Object node) { return set.add(node); }

    public boolean remove(Object node) { return set.remove(node); }
}
