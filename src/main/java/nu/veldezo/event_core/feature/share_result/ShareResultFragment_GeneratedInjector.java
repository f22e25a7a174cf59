package nu.veldezo.event_core.feature.share_result;

/**
 * Entry point of the ShareResultFragment: the component that a Hilt_ShareResultFragment gets from its host implements this.
 */
public interface ShareResultFragment_GeneratedInjector {
}
