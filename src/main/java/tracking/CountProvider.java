/*
 * A no-argument supplier whose result depends on kind: kinds 2 and 3 return q() of the list's
 * first element cast to KType, and every other kind returns the list's size as an Integer.
 */
package tracking;

import java.util.List;

public final class CountProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final List list;

    public CountProvider(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object e() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.list.size());
            case 1:
                return Integer.valueOf(this.list.size());
            case 2:
                // An empty list makes get(0) throw.
                return ((kotlin.reflect.KType) this.list.get(0)).q();
            case 3:
                return ((kotlin.reflect.KType) this.list.get(0)).q();
            default:
                return Integer.valueOf(this.list.size());
        }
    }
}
