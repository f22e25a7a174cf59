/*
 * An immutable pairing of an int kind with any value. equals is not overridden, so equality is by
 * identity.
 */
package tracking;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
