/*
 * Base for parsed PNG chunks. It keeps the four property bits of the chunk type code, one per type
 * byte, most significant first. Subclasses pass the type and raw data through this constructor
 * before parsing their own fields.
 */
package app.image.png;

import org.apache.commons.imaging.common.BinaryFileParser;

public class PngChunk extends BinaryFileParser {
    public final boolean[] flags;

    public PngChunk(int type, byte[] bytes) {
        bytes.clone();
        this.flags = new boolean[4];
        int shift = 24;
        // bit 0x20 of each of the four type bytes, most significant byte first
        for (int index = 0; index < 4; index++) {
            // For the type code 0x74455874 (tEXt), the bytes 0x74, 0x45, 0x58 and 0x74 give flags
            // true, false, false, true.
            this.flags[index] = (((type >> shift) & 32) > 0);
            shift -= 8;
        }
        boolean[] flagValues = this.flags;
        boolean firstFlag = flagValues[0];
        boolean secondFlag = flagValues[1];
        boolean thirdFlag = flagValues[2];
        boolean fourthFlag = flagValues[3];
    }
}
