/*
 * Stand-in name: the Kotlin standard library's list builder (kotlin.collections.builders.ListBuilder,
 * internal, the list that buildList fills), under the short name the code's hand-written list
 * building (app.display.ModelTypes) holds it by: a list that is filled and then handed out read-only
 * through lists.ListBuilders.build.
 */
package builders;

import java.util.ArrayList;
import java.util.Collection;

public final class BuildingList<E> extends ArrayList<E> {
    public BuildingList() {
    }

    public BuildingList(Collection<? extends E> items) {
        super(items);
    }
}
