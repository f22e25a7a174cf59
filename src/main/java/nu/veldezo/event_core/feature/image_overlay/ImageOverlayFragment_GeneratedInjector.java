package nu.veldezo.event_core.feature.image_overlay;

/**
 * Entry point of the ImageOverlayFragment: the component that a Hilt_ImageOverlayFragment gets from its host implements this.
 */
public interface ImageOverlayFragment_GeneratedInjector {
}
