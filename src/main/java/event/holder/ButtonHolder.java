/*
 * Holds one row whose root is a ConstraintLayout and whose second view is an EventButton. The
 * constructor stores the binding, callback and handler, then gives the button an
 * ActionClickListener of kind 16 built over this holder. The holder takes part as a ClickableItem,
 * and getOnClick hands out the stored handler.
 */
package event.holder;

import app.timeline.ActionClickListener;

import app.databinding.MultiLayoutBinding;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import nu.veldezo.event_core.components.EventButton;

import app.serial.EventHandler;

import events.overview.EventsOverviewClickAction;

public final class ButtonHolder extends BaseViewHolder implements items.ClickableItem {
    public final EventsOverviewClickAction callback;
    public final EventHandler handler;
    public final MultiLayoutBinding binding;

    public ButtonHolder(MultiLayoutBinding binding, EventsOverviewClickAction callback, EventHandler handler) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
        this.callback = callback;
        this.handler = handler;
        EventButton eventButton = (EventButton) binding.secondView;
        // Every field is assigned before the listener is attached, so a tap always finds handler
        // set.
        eventButton.setOnClickListener(new ActionClickListener(16, this));
    }

    /** What ActionClickListener kind 16 runs on a tap of the all-countries button: the handler. */
    @Override
    public kotlin.jvm.functions.Function0<Object> getOnClick() {
        return handler;
    }
}
