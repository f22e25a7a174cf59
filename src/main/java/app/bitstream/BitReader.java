/*
 * Reads unsigned bit fields from a byte stream, keeping leftover bits in bitBuffer and their count
 * in bitCount so a field can span byte boundaries. The constructor fixes the order to
 * little-endian, so each new byte lands above the held bits and fields come off the low end;
 * read() is readBits(8).
 */
package app.bitstream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class BitReader extends InputStream {
    public int bitCount;
    public int bitBuffer;
    public final ByteOrder byteOrder;
    public final ByteArrayInputStream source;

    public BitReader(ByteArrayInputStream source) {
        this.byteOrder = ByteOrder.LITTLE_ENDIAN;
        this.source = source;
    }

    // Reads the next numBits bits, or -1 when the source runs out first.
    public final int readBits(int numBits) throws IOException {
        int count = numBits;

        while (bitCount < count) {
            int read = source.read();

            if (read < 0) {
                return -1;
            }

            if (byteOrder == ByteOrder.BIG_ENDIAN) {
                bitBuffer = (bitBuffer << 8) | (read & 0xFF);
            } else {
                bitBuffer = (read & 0xFF) << bitCount | bitBuffer;
            }
            bitCount += 8;
        }

        int value;
        int bitMask = (1 << count) - 1;

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            value = (bitBuffer >> (bitCount - count)) & bitMask;
        } else {
            // Example: with 3 held bits 101 and a 5-bit request, byte 0xAB makes bitBuffer 0x55D
            // and bitCount 11; the value is 0x1D, and the shift leaves 0x2A with bitCount 6.
            value = bitMask & bitBuffer;
            bitBuffer = bitBuffer >> count;
        }

        bitCount -= count;
        // Masking keeps only the bitCount unread low bits, which also clears the consumed high
        // bits that the big-endian path leaves in place.
        bitMask = (1 << bitCount) - 1;
        bitBuffer = bitBuffer & bitMask;

        return value;
    }

    @Override
    public final int read() throws IOException {
        return readBits(8);
    }
}
