package injection;

/**
 * Marks the dependency component that can serve ProfileSetupShareProfileFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupShareProfileFragment_GeneratedInjector {
}
