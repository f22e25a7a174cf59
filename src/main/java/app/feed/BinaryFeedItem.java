/*
 * Abstract feed item whose subclasses must return their content as a byte array.
 */
package app.feed;

public abstract class BinaryFeedItem extends FeedItemBase {
    public abstract byte[] getBytes();
}
