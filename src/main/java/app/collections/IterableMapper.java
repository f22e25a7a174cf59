/*
 * Turns an object into an Iterable, with the conversion chosen by kind. Kind 0 treats the input as
 * an InvitationService and collects the target of each of its linked services into a new list. Any
 * other kind reads a CollectionHolder's items and falls back to an empty collection, so the result
 * is never null. INSTANCE is the shared kind-0 converter.
 */
package app.collections;

import convert.IterableConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.CollectionHolder;

import service.InvitationService;

import util.CollectionSizes;
import util.EmptyCollection;

public final class IterableMapper implements IterableConverter {
    public static final IterableMapper INSTANCE = new IterableMapper(0);
    public final int kind;

    public IterableMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable toIterable(Object obj) {
        switch (this.kind) {
            case 0:
                InvitationService invitationService = (InvitationService) obj;
                int mode = MapperConfig.mode;
                Collection linked = invitationService.getLinked();
                // The initial capacity comes from sizeOrDefault with 10 as the fallback. For
                // example, two linked services give a two-element list of their targets, in
                // iteration order.
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(linked, 10));
                Iterator it = linked.iterator();
                while (it.hasNext()) {
                    arrayList.add(((InvitationService) it.next()).getTarget());
                }
                return arrayList;
            default:
                CollectionHolder collectionHolder = (CollectionHolder) obj;
                // Both a null holder and a holder with null items end up as
                // EmptyCollection.INSTANCE.
                Iterable iterable = collectionHolder != null ? collectionHolder.getItems() : null;
                return iterable == null ? EmptyCollection.INSTANCE : iterable;
        }
    }
}
