/*
 * Base feed item whose defaults return null for length and metadata, and one shared default
 * config.
 */
package app.feed;

import item.ItemConfig;
import item.ItemDefaults;
import item.ItemMetadata;

public abstract class FeedItemBase {
    public Long getLength() {
        return null;
    }
    public ItemMetadata getMetadata() {
        return null;
    }
    public ItemConfig getConfig() {
        // Reading Companion initialises ItemConfig if it has not been initialised yet; the
        // getClass result is discarded.
        ItemConfig.Companion.getClass();
        return ItemDefaults.DEFAULT;
    }
}
