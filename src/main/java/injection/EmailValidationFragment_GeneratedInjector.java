package injection;

/**
 * Marks the dependency component that can serve EmailValidationFragment; the fragment checks its component against
 * it when attached.
 */
public interface EmailValidationFragment_GeneratedInjector {
}
