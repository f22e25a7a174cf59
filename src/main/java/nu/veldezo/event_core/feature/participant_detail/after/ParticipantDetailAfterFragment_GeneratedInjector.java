package nu.veldezo.event_core.feature.participant_detail.after;

/**
 * Entry point of the ParticipantDetailAfterFragment: the component that a Hilt_ParticipantDetailAfterFragment gets from its host implements this.
 */
public interface ParticipantDetailAfterFragment_GeneratedInjector {
}
