package nu.veldezo.event_core.feature.participant_detail;

/**
 * Entry point of the ParticipantDetailBottomSheetFragment: the component that a Hilt_ParticipantDetailBottomSheetFragment gets from its host implements this.
 */
public interface ParticipantDetailBottomSheetFragment_GeneratedInjector {
}
