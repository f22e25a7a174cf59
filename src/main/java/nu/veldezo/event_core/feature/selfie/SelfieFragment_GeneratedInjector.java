package nu.veldezo.event_core.feature.selfie;

/**
 * Entry point of the SelfieFragment: the component that a Hilt_SelfieFragment gets from its host implements this.
 */
public interface SelfieFragment_GeneratedInjector {
}
