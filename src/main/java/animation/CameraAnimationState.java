package animation;

/** Whether a camera animation started on the map is still running (cleared when it finishes or is cancelled). */
public final class CameraAnimationState {
    public boolean animating;
}
