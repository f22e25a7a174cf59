/*
 * Abstract base for chunks that expose a keyword and text pair; each subclass supplies both.
 */
package app.image.png;

public abstract class PngTextualChunk extends PngChunk {
    public PngTextualChunk(int type, byte[] bytes) {
        super(type, bytes);
    }

    public abstract String getKeyword();

    public abstract String getText();
}
