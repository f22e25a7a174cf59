/*
 * Short names of Compose UI's node setters (androidx.compose.ui.node.ComposeUiNode.Companion,
 * served 1.7.6; the interface is published-internal, so Kotlin can't name it) as the code's
 * hand-written layouts call them, in the order the companion declares them; each is the real
 * library's value.
 */
package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes"})
public final class i_2 {
    private i_2() {
    }

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function0 c = ComposeUiNode.Companion.getVirtualConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetDensity();
    public static final Function2 f = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 g = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 h = ComposeUiNode.Companion.getSetLayoutDirection();
    public static final Function2 i = ComposeUiNode.Companion.getSetViewConfiguration();
    public static final Function2 j = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
