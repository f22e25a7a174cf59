/*
 * Stand-in for kotlin-reflect's protobuf runtime under the short names app/dispatch5/DispatchHolder.kt
 * calls (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not
 * declare kotlin.* packages). m_2 = ExtendableMessage: a its extension set, whose a is the field map ordered by field number (entries = o0_2).
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class m_2 {
    public static final class ExtensionSet {
        public final FieldMap a = new FieldMap();
    }

    /** Extension descriptor -> value, in ascending field number. */
    public static final class FieldMap extends TreeMap<n_2, Object> {
        public FieldMap() {
            super((x, y) -> Integer.compare(x.a, y.a));
        }

        @Override
        public Set<Map.Entry<n_2, Object>> entrySet() {
            return new com.google.android.gms.internal.time.o0_2<>(super.entrySet());
        }
    }

    public final ExtensionSet a = new ExtensionSet();
}
