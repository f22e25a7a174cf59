package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfilePasswordFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfilePasswordFragment_GeneratedInjector {
}
