package nu.veldezo.event_core.feature.participant_detail.before;

/**
 * Entry point of the ParticipantDetailBeforeFragment: the component that a Hilt_ParticipantDetailBeforeFragment gets from its host implements this.
 */
public interface ParticipantDetailBeforeFragment_GeneratedInjector {
}
