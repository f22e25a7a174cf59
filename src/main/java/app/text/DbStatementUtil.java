package app.text;

/**
 * String building helpers used by the generated navigation classes' toString methods.
 */
public final class DbStatementUtil {
    private DbStatementUtil() {
    }

    /** Returns prefix + value + suffix, e.g. "Args(id=" + 3 + ")". */
    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the last value and the closing text to a builder begun elsewhere and returns the text. */
    public static String finishToString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
