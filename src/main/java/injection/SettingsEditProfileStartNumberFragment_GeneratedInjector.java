package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileStartNumberFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileStartNumberFragment_GeneratedInjector {
}
