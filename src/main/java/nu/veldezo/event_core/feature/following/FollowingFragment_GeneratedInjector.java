package nu.veldezo.event_core.feature.following;

/**
 * Entry point of the FollowingFragment: the component that a Hilt_FollowingFragment gets from its host implements this.
 */
public interface FollowingFragment_GeneratedInjector {
}
