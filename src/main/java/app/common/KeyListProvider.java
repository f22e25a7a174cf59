/*
 * On every call, returns CollectionUtils.plus of a key set from the shared EntryTables and the
 * keys MapController reports, so the result reflects both at call time. Kind 0 uses the primary
 * table and primaryKeys().
 */
package app.common;

import collections.CollectionUtils;

import functions.Function0;

public final class KeyListProvider implements Function0 {

    public final int kind;
    public final EntryTables tables;
    public final MapController controller;

    public KeyListProvider(EntryTables entryTables, MapController mapController, int kind) {
        this.kind = kind;
        this.tables = entryTables;
        this.controller = mapController;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MapController mapController = this.controller;
        EntryTables entryTables = this.tables;
        switch (kind) {
            case 0:
                return CollectionUtils.plus(entryTables.primary.keySet(), (Iterable) mapController.primaryKeys());
            // Any kind other than 0 takes the secondary table and secondaryKeys().
            default:
                return CollectionUtils.plus(entryTables.secondary.keySet(), (Iterable) mapController.secondaryKeys());
        }
    }
}
