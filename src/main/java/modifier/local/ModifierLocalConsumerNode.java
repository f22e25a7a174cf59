/*
 * Lets a node read a modifier-local value from the nearest ancestor that provides its key.
 * getProvider gives the node's own provider, which by default provides nothing. readLocal requires
 * an attached node and then searches upward. It checks the rest of its own layout node's chain
 * above it, then each ancestor layout node's chain from its tail, asking every consumer it meets
 * whether its provider completes the key. The first one that does returns the value; otherwise the
 * key's default factory is invoked.
 */
package modifier.local;

import app.passing.SessionManager;

import ui.MapController;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.u0_2;

import functions.Function0;

import preconditions.Checks;

import app.util3.ListUtils;

import vector.MutableVector;

public interface ModifierLocalConsumerNode extends ModifierLocalReader, DelegatableNode {

    /**
     * Override to provide values; the default completes no key, so such a node never ends another
     * node's search.
     */
    default ListUtils getProvider() {
        return DefaultModifierLocalProvider.DEFAULT;
    }

    @Override
    default Object readLocal(EventTypeService key) {
        MapController consumer = (MapController) this;

        if (!consumer.node.isAttached) {
            Checks.fail("ModifierLocal accessed from an unattached node");
        }

        if (!consumer.node.isAttached) {
            Checks.check("visitAncestors called on an unattached node");
        }
        // Starting at the parent means a node never reads from its own provider.
        MapController node = consumer.node.parent;
        LayoutNode layoutNode = f_2.w(this);

        // walks up through the ancestors until a node provides the key
        while (layoutNode != null) {
            // A layout node's chain is searched only if bit 32 is set in its head's aggregateMask.
            // Otherwise the walk moves straight up to the next layout node.
            if ((((MapController) layoutNode.D.head).aggregateMask & 32) != 0) {
                // Inside one chain the walk follows parent links and examines only nodes whose
                // kindMask has bit 32.
                for (; node != null; node = node.parent) {
                    if ((node.kindMask & 32) != 0) {
                        MapController next = node;
                        MutableVector mutableVector = null;
                        while (next != null) {
                            if (next instanceof ModifierLocalConsumerNode) {
                                ModifierLocalConsumerNode modifierLocal = (ModifierLocalConsumerNode) next;
                                if (modifierLocal.getProvider().isCompleted(key)) {
                                    return modifierLocal.getProvider().resolveValue(key);
                                }
                            } else if ((next.kindMask & 32) != 0 && (next instanceof DelegatingNode)) {
                                // A delegating node with one matching delegate continues straight
                                // into it; with two or more, the current candidate and each
                                // further match are queued in mutableVector so none is skipped.
                                int count = 0;
                                MapController c = ((DelegatingNode) next).p;
                                while (c != null) {
                                    if ((c.kindMask & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            next = c;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new MapController[16]);
                                            }
                                            if (next != null) {
                                                mutableVector.add(next);
                                                next = null;
                                            }
                                            mutableVector.add(c);
                                        }
                                    }
                                    c = c.child;
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            next = f_2.f(mutableVector);
                        }
                    }
                }
            }
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                // The search resumes from the ancestor's tail; without a chain, node stays null
                // and only the climb continues.
                SessionManager nc = layoutNode.D;
                if (nc != null) {
                    node = (MapController) nc.tail;
                    continue;
                }
            }
            node = null;
        }
        // Reached only when no provider on the way completed the key.
        return ((Function0) key.defaultValue).invoke();
    }
}
