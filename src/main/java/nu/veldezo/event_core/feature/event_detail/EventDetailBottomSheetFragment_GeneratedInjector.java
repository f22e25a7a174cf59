package nu.veldezo.event_core.feature.event_detail;

/**
 * Entry point of the EventDetailBottomSheetFragment: the component that a Hilt_EventDetailBottomSheetFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface EventDetailBottomSheetFragment_GeneratedInjector {
}
