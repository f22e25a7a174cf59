package injection;

/**
 * Marks the dependency component that can serve ProfileStartNumberBottomSheetFragment; the fragment checks its component against
 * it when attached.
 */
public interface ProfileStartNumberBottomSheetFragment_GeneratedInjector {
}
