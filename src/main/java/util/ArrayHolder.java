package util;

public abstract class ArrayHolder
{
    /**
     * An empty immutable {@code int} array.
     */
    public static final int[] emptyInts = {};
}
