package injection;

/**
 * Marks the dependency component that can serve SettingsPinCodeFragment; the fragment checks its component against
 * it when attached.
 */
public interface SettingsPinCodeFragment_GeneratedInjector {
}
