package injection;

/**
 * Marks the dependency component that can serve SettingsFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsFragment_GeneratedInjector {
}
