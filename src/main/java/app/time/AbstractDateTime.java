/*
 * toString goes through v_2.E.b, as in AbstractInstant, and both constructors pass 0 upward.
 */
package app.time;

import org.joda.time.format.v_2;

public abstract class AbstractDateTime extends AbstractInstant {
    public AbstractDateTime() {
        super(0);
    }

    @Override
    public final String toString() {
        return v_2.E.b(this);
    }

    public AbstractDateTime(int i) {
        super(0);
    }
}
