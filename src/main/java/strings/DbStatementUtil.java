package strings;

/**
 * Text building helpers used by the generated navigation classes' and data classes' toString
 * methods and by a few messages.
 */
public final class DbStatementUtil {
    private DbStatementUtil() {
    }

    /** Begins "prefix first afterFirst second afterSecond"; the caller appends the next value. */
    public static StringBuilder startBuilder(String prefix, int first, String afterFirst, String afterSecond, int second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(afterFirst);
        builder.append(second);
        builder.append(afterSecond);
        return builder;
    }

    /** Returns prefix + value + suffix, e.g. "Args(id=" + 3 + ")". */
    public static String formatLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Returns prefix + value + suffix, e.g. "Args(id=" + 3 + ")". */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the last value and the closing text to a builder begun elsewhere and returns the text. */
    public static String appendLong(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the last value and the closing text to a builder begun elsewhere and returns the text. */
    public static String finishBuilder(long value, String suffix, StringBuilder builder) {
        return appendLong(value, suffix, builder);
    }

    /** Returns the message followed by the number, e.g. "wrong length: " + 7. */
    public static String withNumber(int value, String message) {
        return message + value;
    }

    /** Returns first, separator, second as one text. */
    public static String join(char separator, String first, String second) {
        return first + separator + second;
    }
}
