/*
 * Stateless divider entry, exposed through one shared static instance.
 */
package app.display;

public final class DividerItem {
    public static final DividerItem instance = new DividerItem();
}
