/*
 * Parses a PNG PLTE chunk into packed colours: each three bytes become one opaque ARGB int, with
 * red in bits 16 to 23, green in bits 8 to 15 and blue in bits 0 to 7.
 */
package app.image.png;

import org.apache.commons.imaging.common.BinaryFunctions;

import strings.DbStatementUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.imaging.ImageReadException;

public final class PngPaletteChunk extends PngChunk {
    public final int[] palette;

    public PngPaletteChunk(byte[] bytes, int length, int type) throws IOException, ImageReadException {
        super(type, bytes);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        // The length argument, not bytes.length, sets the entry count: a length of 10 is rejected,
        // and 9 gives three entries.
        if (length % 3 != 0) {
            throw new ImageReadException(DbStatementUtil.withNumber(length, "PLTE: wrong length: "));
        }
        int count = length / 3;
        this.palette = new int[count];
        for (int index = 0; index < count; index++) {
            byte red = BinaryFunctions.readByte("red", byteArrayInputStream, "Not a Valid Png File: PLTE Corrupt");
            byte green = BinaryFunctions.readByte("green", byteArrayInputStream, "Not a Valid Png File: PLTE Corrupt");
            // Alpha is always 0xFF, so red 255, green 128 and blue 0 give 0xFFFF8000. If the array
            // holds fewer than length bytes, readByte throws with the corrupt-PLTE message.
            this.palette[index] = (BinaryFunctions.readByte("blue", byteArrayInputStream, "Not a Valid Png File: PLTE Corrupt") & 255) | ((red & 255) << 16) | (-16777216) | ((green & 255) << 8);
        }
    }
}
