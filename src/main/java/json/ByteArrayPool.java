/*
 * Subclass of AnalyticsEvent with a shared DEFAULT instance that passes 7 to the superclass.
 */
package json;

import analytics.AnalyticsEvent;

public final class ByteArrayPool extends AnalyticsEvent {

    public static final ByteArrayPool DEFAULT = new ByteArrayPool(7);

    public ByteArrayPool(int i) {
        super(i);
    }
}
