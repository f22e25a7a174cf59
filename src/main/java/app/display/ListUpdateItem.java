/*
 * Stateless ListUpdate implementation, exposed as one shared static instance.
 */
package app.display;

import nu.veldezo.event_core.data.model.ListUpdate;

public final class ListUpdateItem implements ListUpdate {
    public static final ListUpdateItem instance = new ListUpdateItem();
}
