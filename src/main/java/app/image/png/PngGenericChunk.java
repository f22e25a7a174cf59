/*
 * Chunk with no parsing of its own; it only passes the type and bytes up to PngChunk.
 */
package app.image.png;

public final class PngGenericChunk extends PngChunk {
    public PngGenericChunk(int type, byte[] bytes) {
        super(type, bytes);
    }
}
