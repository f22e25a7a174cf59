/*
 * Describes a clickable modifier node that carries a checked flag and reports it to accessibility
 * as an on/off toggle state. The click behaviour comes from the superclass, which receives an
 * action built from the callback and the checked value given at construction. When semantics are
 * applied, the current checked field is turned into a ToggleableState and written to the receiver.
 */
package app.dispatch2;

import app.accessibility.AccessibilityProperties;
import app.accessibility.AccessibilityPropertyDelegates;
import app.accessibility.AccessibilityRole;
import app.accessibility.PropertyKey;
import app.accessibility.PropertyReceiver;

import androidx.compose.ui.state.ToggleableState;

import callbacks.Callback;

import interaction.SaveEventsContinuation;

import ui.pointer.ClickableModifierNode;

import properties.FragmentProperty;

public final class ToggleableModifierNode extends ClickableModifierNode {
    public boolean checked;
    public Callback onCheckedChange;
    public final LambdaDispatcher node;

    public ToggleableModifierNode(boolean checked, SaveEventsContinuation saveEventsContinuation, boolean enabled, AccessibilityRole role, Callback callback) {
        // The checked value is passed as a primitive, so the action keeps the value given here
        // even if the field changes later.
        super(saveEventsContinuation, null, enabled, role, new BooleanNegationAction(callback, checked));
        this.checked = checked;
        this.onCheckedChange = callback;
        this.node = new LambdaDispatcher(0, this);
    }

    @Override // ui.pointer.ClickableModifierNode
    public final void applySemantics(PropertyReceiver receiver) {
        // Only On and Off are produced here, so Indeterminate is never reported.
        ToggleableState toggleableState = this.checked ? ToggleableState.On : ToggleableState.Off;
        FragmentProperty[] fragmentPropertyArr = AccessibilityPropertyDelegates.properties;
        PropertyKey propertyKey = AccessibilityProperties.TOGGLEABLE_STATE;
        FragmentProperty fragmentProperty = AccessibilityPropertyDelegates.properties[23];
        // The state is written under the TOGGLEABLE_STATE key, so assistive tools read the field's
        // value at the time semantics are applied.
        propertyKey.set(receiver, toggleableState);
    }
}
