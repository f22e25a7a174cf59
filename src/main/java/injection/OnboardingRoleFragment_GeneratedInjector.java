package injection;

/**
 * Marks the dependency component that can serve OnboardingRoleFragment; the fragment checks its component against
 * it when attached.
 */
public interface OnboardingRoleFragment_GeneratedInjector {
}
