package injection;

/**
 * Marks the dependency component that can serve ProfileSetupPrivacyFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupPrivacyFragment_GeneratedInjector {
}
