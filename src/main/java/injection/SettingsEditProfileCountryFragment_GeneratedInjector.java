package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileCountryFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileCountryFragment_GeneratedInjector {
}
