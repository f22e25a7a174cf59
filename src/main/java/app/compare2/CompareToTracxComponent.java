package app.compare2;

/**
 * Entry point of the CompareToTracxFragment: the component that a Hilt_CompareToTracxFragment gets
 * from its host implements this.
 */
public interface CompareToTracxComponent {
}
