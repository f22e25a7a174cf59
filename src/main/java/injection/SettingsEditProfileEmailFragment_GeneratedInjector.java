package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileEmailFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileEmailFragment_GeneratedInjector {
}
