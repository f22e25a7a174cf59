package injection;

/**
 * Marks the dependency component that can serve SettingsEditProfileDateOfBirthFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsEditProfileDateOfBirthFragment_GeneratedInjector {
}
