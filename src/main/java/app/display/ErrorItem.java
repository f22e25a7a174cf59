/*
 * Stateless display item, exposed through one shared static instance; it carries no error detail.
 */
package app.display;

import ui.DisplayItem;

public final class ErrorItem extends DisplayItem {
    public static final ErrorItem instance = new ErrorItem();
}
