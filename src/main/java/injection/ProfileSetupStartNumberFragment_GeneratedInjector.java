package injection;

/**
 * Marks the dependency component that can serve ProfileSetupStartNumberFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupStartNumberFragment_GeneratedInjector {
}
