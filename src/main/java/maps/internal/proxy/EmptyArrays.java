/*
 * Holds one shared zero-length int array for callers to reuse.
 */
package maps.internal.proxy;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];
}
