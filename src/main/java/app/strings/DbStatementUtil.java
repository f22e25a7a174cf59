package app.strings;

/** String building of the argument classes' toString: the last value and the closing text. */
public final class DbStatementUtil {
    private DbStatementUtil() {
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
