package injection;

/**
 * Marks the dependency component that can serve OnboardingCreateProfileFragment; the fragment checks its component against
 * it when attached.
 */
public interface OnboardingCreateProfileFragment_GeneratedInjector {
}
