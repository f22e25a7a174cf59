/*
 * Supplies a shared DEFAULT FormatDescriptor whose options hold a JsonTreeWriter and whose
 * operations do nothing. apply and transform return their input unchanged, while close,
 * encodeValue and writeTo have empty bodies.
 */
package json;

import com.google.android.gms.internal.time.d0_2;

import java.util.List;

import state.JsonWriterState;
import state.ViewModelState;

import transform.ValueTransform;

import writer.JsonTreeWriter;

public final class DefaultWriter extends FormatDescriptor {

    public static final DefaultWriter DEFAULT;

    static {
        DefaultWriter d = new DefaultWriter();
        // options is assigned directly, since the no-argument constructor skips the null check
        // made by the two-argument one.
        d.options = new JsonTreeWriter();

        DEFAULT = d;
    }

    @Override
    public final void close() {
    }

    @Override
    public final ViewModelState apply(ViewModelState s, List i) {
        return s;
    }

    @Override
    public final ValueTransform transform(ValueTransform value) {
        return value;
    }

    @Override
    public final void encodeValue(d0_2 target, Object value) {
    }

    @Override
    public final void writeTo(JsonWriterState state) {
    }
}
