/*
 * Holder whose view is the binding's layoutView cast to LinearLayout; its constructor also passes
 * itself, the secondView cast to EventButton and the matcher to b_2.a0 once.
 */
package timeline;

import app.databinding.MultiLayoutBinding;

import app.text.EventIdMatcher;

import W2.u0_2;

import android.widget.LinearLayout;

import nu.veldezo.event_core.components.EventButton;

public final class EventViewHolder extends u0_2 {
    public final MultiLayoutBinding binding;

    public EventViewHolder(MultiLayoutBinding multiLayoutBinding, EventIdMatcher eventIdMatcher) {
        super((LinearLayout) multiLayoutBinding.layoutView);
        this.binding = multiLayoutBinding;
        android.support.v4.media.session.b_2.a0(this, (EventButton) multiLayoutBinding.secondView, eventIdMatcher);
    }
}
