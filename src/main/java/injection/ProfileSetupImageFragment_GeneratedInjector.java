package injection;

/**
 * Marks the dependency component that can serve ProfileSetupImageFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupImageFragment_GeneratedInjector {
}
