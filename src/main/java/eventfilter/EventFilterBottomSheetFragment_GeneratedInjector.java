package eventfilter;

/**
 * Entry point of the EventFilterBottomSheetFragment: the component that a Hilt_EventFilterBottomSheetFragment gets from its host implements
 * this, and the fragment's fields are filled from it.
 */
public interface EventFilterBottomSheetFragment_GeneratedInjector {
}
