package nu.veldezo.event_core.feature.selfie_action;

/**
 * Entry point of the ZenmeVexBottomSheetFragment: the component that a Hilt_ZenmeVexBottomSheetFragment gets from its host implements this.
 */
public interface ZenmeVexBottomSheetFragment_GeneratedInjector {
}
