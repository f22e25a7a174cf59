/*
 * Watches an input's text and reschedules a deferred task on the input's own handler after each
 * edit. Only afterTextChanged acts, and the other two callbacks are empty.
 */
package app.ui.banner;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import nu.veldezo.shared.components.VeldezoInput;

public final class InputTextWatcher implements TextWatcher {
    public final VeldezoInput input;
    public final DeferredTask pendingRunnable;

    public InputTextWatcher(VeldezoInput veldezoInput, DeferredTask deferredTask) {
        this.input = veldezoInput;
        this.pendingRunnable = deferredTask;
    }

    // Debounces text changes: the pending task runs 500 ms after the last edit.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        VeldezoInput veldezoInput = this.input;
        Handler handler = veldezoInput.handler;
        DeferredTask deferredTask = this.pendingRunnable;
        // Removing the task first keeps at most one run pending. For example, typing a, b and c
        // 200 ms apart cancels the earlier posts, so the task runs once, 500 ms after c.
        handler.removeCallbacks(deferredTask);
        handler.postDelayed(deferredTask, 500L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
