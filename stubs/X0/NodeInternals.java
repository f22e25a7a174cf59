/*
 * Stand-in helper: reads Compose UI's Modifier.Node internals (served, ui 1.7.6; the members are
 * Kotlin-internal, so only Java can name them) for the short node members in NodeMembers.kt.
 */
package X0;

import androidx.compose.ui.Modifier;

public final class NodeInternals {
    private NodeInternals() {}

    public static int kindSet(Modifier.Node node) { return node.getKindSet$ui_release(); }

    public static int aggregateChildKindSet(Modifier.Node node) { return node.getAggregateChildKindSet$ui_release(); }

    public static Modifier.Node child(Modifier.Node node) { return node.getChild$ui_release(); }

    public static Modifier.Node parent(Modifier.Node node) { return node.getParent$ui_release(); }

    public static androidx.compose.ui.layout.LayoutCoordinates coordinator(Modifier.Node node) { return node.getCoordinator$ui_release(); }
}
