package injection;

/**
 * Marks the dependency component that can serve ProfileSetupFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupFragment_GeneratedInjector {
}
