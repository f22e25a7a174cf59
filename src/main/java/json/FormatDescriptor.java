/*
 * Abstract base carrying an index and an options object, with five abstract operations for
 * subclasses such as DefaultWriter to define.
 */
package json;

import com.google.android.gms.internal.time.d0_2;
import com.google.android.gms.internal.time.e0_2;

import java.util.List;

import db.DbStatementUtil;

import transform.ValueTransform;

import state.ViewModelState;
import state.JsonWriterState;

public abstract class FormatDescriptor {
    public int index;
    public Object options;

    /**
     * Only this constructor validates. options must be non-null and index at least 0, so index -1
     * throws IllegalArgumentException with a message built from "invalid index: " and -1.
     */
    public FormatDescriptor(e0_2 options, int index) {
        if (options == null) throw new IllegalArgumentException("format options cannot be null");
        if (index < 0) throw new IllegalArgumentException(DbStatementUtil.concat(index, "invalid index: "));
        this.index = index;
        this.options = options;
    }

    public abstract void close();

    public abstract ValueTransform transform(ValueTransform value);

    public abstract ViewModelState apply(ViewModelState state, List items);

    public abstract void encodeValue(d0_2 target, Object value);

    public abstract void writeTo(JsonWriterState state);

    /**
     * Sets index with no range check and leaves options null until a subclass assigns it.
     */
    public FormatDescriptor(int seed) {
        this.index = seed;
    }

    public FormatDescriptor() {
    }
}
