/*
 * Keeps four growable vectors, each starting with 16 slots, for providers, readers, updaters and
 * sources, and coordinates invalidation through the owner's pending callbacks. visitSubtreeIf
 * searches below a node with an explicit stack and scans each popped branch's chain for nodes
 * whose kindMask has bit 32. It collects BackwardsCompatNode readers that wrap a ParticipantDao2
 * and list the key, and it does not expand a branch further once a provider there completes the
 * key. scheduleInvalidation queues its callback only while the invalidated flag is false.
 */
package modifier.local;

import ui.MapController;

import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.f_2;

import java.util.HashSet;

import collections.CallbackList;

import app.onboarding2.ScopedLambda;

import preconditions.Checks;

import platform.HeaderClickHandler;

import locals.ParticipantDao2;

import vector.MutableVector;

public final class ModifierLocalManager {
    /**
     * Stays true once a callback is queued, so later scheduleInvalidation calls add nothing until
     * it is cleared.
     */
    public boolean invalidated;
    public final HeaderClickHandler owner;
    public final MutableVector providers;
    public final MutableVector readers;
    public final MutableVector updaters;
    public final MutableVector sources;

    public ModifierLocalManager(HeaderClickHandler owner) {
        this.owner = owner;
        this.providers = new MutableVector(new BackwardsCompatNode[16]);
        this.readers = new MutableVector(new EventTypeService[16]);
        this.updaters = new MutableVector(new LayoutNode[16]);
        this.sources = new MutableVector(new EventTypeService[16]);
    }

    /**
     * Results go into found, whose set semantics drop duplicates; start must be attached or the
     * check fails.
     */
    public static void visitSubtreeIf(MapController start, EventTypeService key, HashSet found) {
        if (!start.node.isAttached) {
            Checks.check("visitSubtreeIf called on an unattached node");
        }
        final MutableVector stack = new MutableVector(new MapController[16]);
        MapController root = start.node;
        MapController child = root.child;
        // The stack is seeded with the start node's first child when it has one.
        if (child == null) {
            f_2.b(stack, root);
        } else {
            stack.add(child);
        }
        outer:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            // Removing the last element makes the traversal last-in, first-out.
            MapController branch = (MapController) stack.removeAt(size);
            // Without bit 32 in aggregateMask the chain scan is skipped, but the branch is still
            // passed to f_2.b below.
            if ((branch.aggregateMask & 32) != 0) {
                for (MapController current = branch; current != null; current = current.child) {
                    if ((current.kindMask & 32) != 0) {
                        MapController next = current;
                        MutableVector others = null;
                        while (next != null) {
                            if (next instanceof ModifierLocalConsumerNode) {
                                ModifierLocalConsumerNode reader = (ModifierLocalConsumerNode) next;
                                if (reader instanceof BackwardsCompatNode) {
                                    BackwardsCompatNode provider = (BackwardsCompatNode) reader;
                                    // Collection happens before the provider test, so a node that
                                    // provides the key is itself recorded before its branch is cut
                                    // off.
                                    if ((provider.o instanceof ParticipantDao2) && provider.q.contains(key)) {
                                        found.add(reader);
                                    }
                                }
                                // a node that provides the key hides this branch from the search
                                if (reader.getProvider().isCompleted(key)) {
                                    continue outer;
                                }
                            } else if ((next.kindMask & 32) != 0 && (next instanceof DelegatingNode)) {
                                // Delegates are expanded as in readLocal: a single match is
                                // followed directly, and more than one are queued in others.
                                int count = 0;
                                MapController c = ((DelegatingNode) next).p;
                                while (c != null) {
                                    if ((c.kindMask & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            next = c;
                                        } else {
                                            if (others == null) {
                                                others = new MutableVector(new MapController[16]);
                                            }
                                            if (next != null) {
                                                others.add(next);
                                                next = null;
                                            }
                                            others.add(c);
                                        }
                                    }
                                    c = c.child;
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            next = f_2.f(others);
                        }
                    }
                }
            }
            // Reached only when no provider in this branch completed the key.
            f_2.b(stack, branch);
        }
    }

    public final void scheduleInvalidation() {
        if (!invalidated) {
            invalidated = true;
            ScopedLambda scopedLambda = new ScopedLambda(13, this);
            CallbackList callbacks = owner.pendingCallbacks;
            // The indexOf test keeps the list from holding the callback twice.
            if (callbacks.indexOf(scopedLambda) < 0) {
                callbacks.add(scopedLambda);
            }
        }
    }
}
