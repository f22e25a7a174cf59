/*
 * Feed item that stores a source and metadata, reports a null length and returns the stored
 * metadata.
 */
package app.feed;

import item.ItemMetadata;
import source.ItemSource;

public final class FeedEntry extends FeedItemBase {
    public final ItemSource source;
    public final ItemMetadata metadata;

    /**
     * Both values are kept as given, with no null check or copy.
     */
    public FeedEntry(ItemSource source, ItemMetadata metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    @Override
    public final Long getLength() {
        return null;
    }

    @Override
    public final ItemMetadata getMetadata() {
        return this.metadata;
    }
}
