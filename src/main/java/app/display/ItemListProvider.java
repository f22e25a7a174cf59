/*
 * Contract for anything that can supply a raw, untyped List of items.
 */
package app.display;

import java.util.List;

public interface ItemListProvider {
    List getItems();
}
