package database;

/**
 * Text building helpers of the generated navigation argument classes' toString methods.
 */
public final class DbStatementUtil {
    private DbStatementUtil() {
    }

    /** Returns prefix + value + suffix, e.g. "Args(id=" + 3 + ")". */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
