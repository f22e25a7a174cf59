/*
 * Stand-in name: Compose UI's layout node setters (androidx.compose.ui.node.ComposeUiNode.Companion,
 * served; the interface is published-internal, so Kotlin can't name it) for Kotlin callers that
 * build layout nodes by hand (app/replay/LineGraphContent): Constructor creates the node, the
 * Set* functions write its measure policy, composition locals, compound key hash and modifier.
 * Each is the real library's value.
 */
package compose.node;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUiNode {
    private ComposeUiNode() {
    }

    public static final Function0<Object> Constructor = (Function0) androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Modifier, Unit> SetModifier = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
}
