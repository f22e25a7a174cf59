package eventfilter

import databinding.EventFilterBottomSheetBinding

object EventFilterBottomSheetBinder {

    /**
     * Binding function for the event filter bottom sheet layout
     */
    @JvmField
    val BIND_FUNCTION = EventFilterBottomSheetBinding::bind
}
