package format;

import java.io.Serializable;

/**
 * A duration split into its parts (days, hours, minutes, seconds and the rest), as a text; the
 * callback form of Duration.toComponents that the duration formatters implement.
 */
public interface DurationFormat {
    Object formatDuration(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable);
}
