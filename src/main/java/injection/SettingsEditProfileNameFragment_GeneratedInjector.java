package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileNameFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileNameFragment_GeneratedInjector {
}
