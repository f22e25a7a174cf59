package injection;

/**
 * Marks the dependency component that can serve ProfileSetupRoleFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupRoleFragment_GeneratedInjector {
}
