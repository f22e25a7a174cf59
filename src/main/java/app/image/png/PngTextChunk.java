/*
 * Parses a PNG tEXt chunk. The keyword is the bytes before the first NUL and the text is
 * everything after it, both decoded as ISO-8859-1, and both are exposed through the textual-chunk
 * accessors.
 */
package app.image.png;

import org.apache.commons.imaging.common.BinaryFunctions;

import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.imaging.ImageReadException;

public final class PngTextChunk extends PngTextualChunk {
    public static final Logger logger = Logger.getLogger(PngTextChunk.class.getName());
    public final String keyword;
    public final String text;

    public PngTextChunk(int type, byte[] bytes) throws ImageReadException {
        super(type, bytes);
        int terminator = BinaryFunctions.findNull(bytes, 0);
        // A chunk with no NUL at all is rejected rather than treated as a keyword with no text.
        if (terminator < 0) {
            throw new ImageReadException("PNG tEXt chunk keyword is not terminated.");
        }
        this.keyword = new String(bytes, 0, terminator, StandardCharsets.ISO_8859_1);
        // The offset skips the separator. For example, Title, NUL, Hi (8 bytes) gives a terminator
        // of 5 and a 2-character text. A NUL in the last byte gives an empty text.
        this.text = new String(bytes, terminator + 1, bytes.length - (terminator + 1), StandardCharsets.ISO_8859_1);
        // Checking first means the concatenated messages are built only when FINEST logging is
        // enabled.
        if (logger.isLoggable(Level.FINEST)) {
            Logger chunkLogger = logger;
            chunkLogger.finest("Keyword: ".concat(this.keyword));
            chunkLogger.finest("Text: ".concat(this.text));
        }
    }

    @Override
    public final String getKeyword() {
        return this.keyword;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
