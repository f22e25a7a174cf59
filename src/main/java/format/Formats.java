package format;

/**
 * The toString helper of the generated directions classes: the value between a prefix and a suffix.
 */
public final class Formats {
    private Formats() {
    }

    public static String wrapLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
