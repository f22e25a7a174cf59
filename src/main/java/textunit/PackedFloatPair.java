package textunit;

public abstract class PackedFloatPair {
    public static final long UnspecifiedPacked;
    public static final int UnspecifiedFlag = 0;

    static {
        // Both halves are NaN, the marker for an unspecified pair.
        UnspecifiedPacked = packFloats(Float.NaN, Float.NaN);
    }

    // The first value goes into the high 32 bits, the second into the low 32 bits.
    public static long packFloats(float high, float low) {
        long highBits = Float.floatToRawIntBits(high);
        // Masking the low int stops sign extension from overwriting the high half; e.g. low bits
        // 0xBF800000 would otherwise fill the top 32 bits with ones.
        return Float.floatToRawIntBits(low) & 4294967295L | highBits << 32;
    }
}
