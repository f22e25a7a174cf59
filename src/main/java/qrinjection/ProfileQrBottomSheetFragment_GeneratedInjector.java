package qrinjection;

/**
 * Marks the dependency component that can serve ProfileQrBottomSheetFragment; the fragment checks
 * its component against it when attached.
 */
public interface ProfileQrBottomSheetFragment_GeneratedInjector {
}
