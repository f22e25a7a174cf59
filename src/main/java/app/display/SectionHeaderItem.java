/*
 * Stateless display item, exposed through one shared static instance.
 */
package app.display;

import ui.DisplayItem;

public final class SectionHeaderItem extends DisplayItem {
    public static final SectionHeaderItem instance = new SectionHeaderItem();
}
