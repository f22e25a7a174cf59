package injection;

/**
 * Marks the dependency component that can serve SettingsFeaturesFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsFeaturesFragment_GeneratedInjector {
}
