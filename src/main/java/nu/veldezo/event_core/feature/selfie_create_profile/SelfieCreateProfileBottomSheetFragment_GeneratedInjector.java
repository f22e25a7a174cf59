package nu.veldezo.event_core.feature.selfie_create_profile;

/**
 * Entry point of the SelfieCreateProfileBottomSheetFragment: the component that a Hilt_SelfieCreateProfileBottomSheetFragment gets from its host implements this.
 */
public interface SelfieCreateProfileBottomSheetFragment_GeneratedInjector {
}
