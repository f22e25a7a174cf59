package injection;

/**
 * Marks the dependency component that can serve ProfileSetupLiveTrackingFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupLiveTrackingFragment_GeneratedInjector {
}
