package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileRoleFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileRoleFragment_GeneratedInjector {
}
