package injection;

/**
 * Marks the dependency component that can serve ProfileSetupNotificationsFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileSetupNotificationsFragment_GeneratedInjector {
}
