/*
 * Compares featured list items for diffing. d treats two items as the same entry when their ids
 * match, and b requires the items to be fully equal.
 */
package app.explore;

import W2.b_2;

import nu.veldezo.event_core.data.model.ListUpdate;

public final class FeaturedDiffCallback extends b_2 {

    @Override
    public final boolean b(Object obj, Object obj2) {

        ListUpdate.Featured featured = (ListUpdate.Featured) obj;
        ListUpdate.Featured featured2 = (ListUpdate.Featured) obj2;
        return featured.equals(featured2);
    }

    @Override
    public final boolean d(Object obj, Object obj2) {

        ListUpdate.Featured featured = (ListUpdate.Featured) obj;
        ListUpdate.Featured featured2 = (ListUpdate.Featured) obj2;
        // Only the id is compared here, so an item whose other fields changed still counts as the
        // same entry.
        return featured.getId() == featured2.getId();
    }
}
