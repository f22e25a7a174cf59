package text;

/** Builds the "Name(field=value)" text of the small value classes' toString. */
public final class Labels {
    private Labels() {
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
