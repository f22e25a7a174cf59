package nu.veldezo.event_core.feature.participant_detail.during;

/**
 * Entry point of the ParticipantDetailDuringFragment: the component that a Hilt_ParticipantDetailDuringFragment gets from its host implements this.
 */
public interface ParticipantDetailDuringFragment_GeneratedInjector {
}
