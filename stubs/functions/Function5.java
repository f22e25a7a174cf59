/*
 * Stand-in: the five-argument formatter interface that app.lifecycle.DurationFormatter implements
 * (days, hours, minutes, seconds, nanoseconds of a duration in, the text out).
 */
package functions;

public interface Function5 {
    Object format(Object days, Object hours, Object minutes, Object seconds, java.io.Serializable nanoseconds);
}
