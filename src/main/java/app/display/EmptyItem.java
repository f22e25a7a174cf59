/*
 * Stateless ListItem, exposed through one shared static instance.
 */
package app.display;

public final class EmptyItem implements ListItem {
    public static final EmptyItem instance = new EmptyItem();
}
