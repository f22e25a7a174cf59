package injection;

/**
 * Marks the dependency component that can serve ProfileSetupGpsFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupGpsFragment_GeneratedInjector {
}
