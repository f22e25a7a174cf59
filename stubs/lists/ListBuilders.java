/*
 * Stand-in name: the Kotlin standard library's buildList helpers (kotlin.collections.CollectionsKt
 * createListBuilder / build, internal to compiled buildList calls), under the short name the code's
 * hand-written list building (app.display.ModelTypes) calls: create = a new list to fill, build = the
 * filled list (a copy of it).
 */
package lists;

import builders.BuildingList;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <E> BuildingList<E> create() {
        return new BuildingList<>();
    }

    public static <E> BuildingList<E> build(BuildingList<E> list) {
        return new BuildingList<>(list);
    }
}
