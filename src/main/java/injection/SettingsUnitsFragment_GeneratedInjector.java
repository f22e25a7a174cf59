package injection;

/**
 * Marks the dependency component that can serve SettingsUnitsFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsUnitsFragment_GeneratedInjector {
}
