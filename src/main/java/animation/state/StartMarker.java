/*
 * Holds a shared START marker object whose text form is "Start".
 */
package animation.state;

public final class StartMarker {
    public static final StartMarker START = new StartMarker();

    @Override
    public final String toString() {
        return "Start";
    }
}
