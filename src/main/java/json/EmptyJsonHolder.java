/*
 * Provides one shared INSTANCE of a class with no fields or methods.
 */
package json;

public final class EmptyJsonHolder {
    public static final EmptyJsonHolder INSTANCE = new EmptyJsonHolder();
}
