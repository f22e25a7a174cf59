/*
 * Writes byte, short, int and long values as unsigned decimal text. The value is quoted when the
 * unsigned flag is true and raw otherwise. Each value is first brought into its unsigned range,
 * then passed to the inherited appendQuoted or appendRaw.
 */
package json;

import app.wrap.TaggedWrapper;

public final class UnsignedNumberWriter extends TaggedWrapper {

    public final boolean unsigned;

    public UnsignedNumberWriter(OutputWriter writer, boolean unsigned) {
        super(writer);
        this.unsigned = unsigned;
    }

    @Override
    public final void appendByte(byte b) {
        if (this.unsigned) {
            // Masking with 255 turns byte -1 into 255.
            appendQuoted(String.valueOf(b & 255));
        } else {
            appendRaw(String.valueOf(b & 255));
        }
    }

    @Override
    public final void appendInt(int i) {

        if (this.unsigned) {
            // Masking into a long yields the unsigned 32-bit value, so -1 becomes 4294967295.
            long j = i & 4294967295L;

            appendQuoted(Long.toString(j, 10));
        } else {
            long j2 = i & 4294967295L;

            appendRaw(Long.toString(j2, 10));
        }
    }

    @Override
    public final void appendLong(long j) {
        // Negative values are written as their unsigned 64-bit decimal form.
        int i = 63;
        // Zero skips both branches and is written as "0".
        String s = "0";
        if (this.unsigned) {
            if (j != 0L) {
                if (j > 0L) {
                    s = Long.toString(j, 10);
                } else {
                    char[] cs = new char[64];
                    // An unsigned shift followed by division by 5 equals the unsigned value
                    // divided by 10. For -1 (18446744073709551615) the quotient is
                    // 1844674407370955161.
                    long quotient = (j >>> 1) / 5;
                    long radix = 10;
                    // The last digit is j minus the quotient times 10 in wrapping arithmetic,
                    // which is 5 for -1.
                    cs[63] = Character.forDigit((int) (j - quotient * radix), 10);
                    // The remaining digits fill the buffer right to left. i ends at the first used
                    // slot, so the string spans 64 - i chars, at most 20 digits.
                    for (; quotient > 0L; quotient /= radix) {
                        i--;
                        cs[i] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    s = new String(cs, i, 64 - i);
                }
            }
            appendQuoted(s);
            return;
        }
        if (j != 0L) {
            if (j > 0L) {
                s = Long.toString(j, 10);
            } else {
                char[] cs = new char[64];
                long quotient = (j >>> 1) / 5;
                long radix = 10;
                cs[63] = Character.forDigit((int) (j - quotient * radix), 10);
                for (; quotient > 0L; quotient /= radix) {
                    i--;
                    cs[i] = Character.forDigit((int) (quotient % radix), 10);
                }
                s = new String(cs, i, 64 - i);
            }
        }
        appendRaw(s);
    }

    @Override
    public final void appendShort(short s) {
        if (this.unsigned) {
            // Masking with 65535 turns short -1 into 65535.
            appendQuoted(String.valueOf(s & 65535));
        } else {
            appendRaw(String.valueOf(s & 65535));
        }
    }
}
