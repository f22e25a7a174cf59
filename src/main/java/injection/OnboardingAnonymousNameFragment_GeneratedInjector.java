package injection;

/**
 * Marks the dependency component that can serve OnboardingAnonymousNameFragment; the fragment checks its component against
 * it when attached.
 */
public interface OnboardingAnonymousNameFragment_GeneratedInjector {
}
