package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileFragment_GeneratedInjector {
}
