/*
 * Holder that passes a ComposeView to u0_2 as its view and also keeps it as a typed field.
 */
package timeline;

import W2.u0_2;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewHolder extends u0_2 {
    public final ComposeView composeView;

    public ComposeViewHolder(ComposeView composeView) {
        super(composeView);
        this.composeView = composeView;
    }
}
