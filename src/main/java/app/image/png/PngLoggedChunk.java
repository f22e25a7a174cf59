/*
 * Adds only a Logger named after the class; construction goes straight to PngChunk.
 */
package app.image.png;

import java.util.logging.Logger;

public final class PngLoggedChunk extends PngChunk {
    public static final Logger logger = Logger.getLogger(PngLoggedChunk.class.getName());

    public PngLoggedChunk(int type, byte[] bytes) {
        super(type, bytes);
    }
}
