package app.profile2;

/**
 * Marks the dependency component that can serve ProfileFragment; the fragment checks its component
 * against it when attached.
 */
public interface ProfileComponent {
}
