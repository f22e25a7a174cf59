/*
 * Forwards semantics changes on a layout node to each pending autofill session.
 * sendAutofillUpdates compares the text entry in the previous config with the one in the node's
 * current entries. It reports text appearing or disappearing as a visibility change, and a changed
 * text as a new autofill value only when the content type is text. It also adds or removes the
 * node's id in each session's id set when the presence key appears or disappears. createSession
 * builds a fresh semantics node over the same owner and layout node.
 */
package app.accessibility

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue

import androidx.compose.ui.node.C_2
import androidx.compose.ui.text.g_2

import autofill.AutofillSession
import autofill.ContentKind
import autofill.ContentKinds

import collection.LookupMap
import collection.MutableLookupMap
import collection.ObjectBuffer

import util.SemanticsLookup

/**
 * Tracks autofill state for the semantics of a layout node.
 */
class AutofillTracker(
    val layoutNode: C_2,
    val semanticsOwner: SemanticsOwnerNode,
    autofillTree: MutableLookupMap
) {
    /**
     * Exposes the map given to the constructor through the LookupMap type; it is the same object,
     * so later changes made through the mutable reference show here.
     */
    val autofillTree: LookupMap = autofillTree

    /**
     * Each call builds a new SemanticsTreeNode over the tracker's owner and layout node, with a
     * new SemanticsConfig and the flag set to false.
     */
    fun createSession(): SemanticsTreeNode {
        val config = SemanticsConfig()
        return SemanticsTreeNode(semanticsOwner, false, layoutNode, config)
    }

    /**
     * Holds the sessions that sendAutofillUpdates visits; each element is cast to AutofillSession,
     * so any other object stored here makes the update throw ClassCastException.
     */
    val pendingEntries = ObjectBuffer(2)

    /**
     * Compares [previous] with the current semantics of [node] and notifies every pending
     * autofill session about text and presence changes.
     */
    fun sendAutofillUpdates(node: C_2, previous: SemanticsConfig?) {
        val buffer = pendingEntries
        val content = buffer.content
        // Size is read once and only slots 0 until size are visited, so spare capacity in content
        // is never touched.
        val size = buffer.size
        for (i in 0 until size) {
            val entry = content[i] as AutofillSession
            val ids = entry.ids
            val view = entry.view
            val bridge = entry.bridge

            val current = node.x()
            val id = node.b
            var newText: String? = null
            val previousText: String?
            if (previous != null) {
                val text = previous.entries.get(SemanticsKeys.textKey) as g_2?
                previousText = text?.b
            } else {
                previousText = null
            }
            if (current != null) {
                val text = current.entries.get(SemanticsKeys.textKey) as g_2?
                if (text != null) {
                    newText = text.b
                }
            }

            // The texts are compared by reference.
            if (previousText !== newText) {
                // Example: previous null and new "abc" reports visible; previous "abc" and new
                // null reports hidden. When both are non-null but distinct objects, a value change
                // is sent only if the content type is text, even when the characters are equal.
                if (previousText == null) {
                    bridge.notifyVisibility(view, id, true)
                } else if (newText == null) {
                    bridge.notifyVisibility(view, id, false)
                } else if ((SemanticsLookup.getOrNull(current, SemanticsKeys.contentTypeKey) as ContentKind?) == ContentKinds.text) {
                    val value = AutofillValue.forText(newText.toString())
                    (bridge.manager as AutofillManager).notifyValueChanged(view, id, value)
                }
            }

            // Presence is decided by whether the key exists, not by its value; a null config
            // counts as absent.
            val hadPresence = previous != null && previous.entries.contains(SemanticsKeys.presenceKey)
            val hasPresence = current != null && current.entries.contains(SemanticsKeys.presenceKey)

            // Only a change in presence updates the id set: absent to present includes the id,
            // present to absent excludes it, and no change leaves it alone.
            if (hadPresence != hasPresence) {
                if (hasPresence) {
                    ids.include(id)
                } else {
                    ids.exclude(id)
                }
            }
        }
    }
}
