package injection;

/**
 * Marks the dependency component that can serve SettingsAppearanceFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsAppearanceFragment_GeneratedInjector {
}
