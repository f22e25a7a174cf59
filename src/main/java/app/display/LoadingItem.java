/*
 * Stateless display item, exposed through one shared static instance.
 */
package app.display;

import ui.DisplayItem;

public final class LoadingItem extends DisplayItem {
    public static final LoadingItem instance = new LoadingItem();
}
