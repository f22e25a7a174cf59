package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileGenderFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileGenderFragment_GeneratedInjector {
}
