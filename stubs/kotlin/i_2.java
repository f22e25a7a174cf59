/*
 * Short name of the Kotlin standard library's Pair as the code builds it (kotlin.i_2(first,
 * second)); Kotlin source may not declare classes in the kotlin package, so this is a Java class
 * with Pair's members (first, second, component1/2, toPair()).
 */
package kotlin;

public final class i_2 implements java.io.Serializable {
    private final Object first;
    private final Object second;

    public i_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    /** The same two values as a kotlin.Pair. */
    public Pair<Object, Object> toPair() {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof i_2)) return false;
        i_2 that = (i_2) other;
        return java.util.Objects.equals(first, that.first) && java.util.Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
