package app.profile2;

/**
 * Marks the dependency component that can serve GlobalProfileFragment; the fragment checks its component
 * against it when attached.
 */
public interface GlobalProfileComponent {
}
