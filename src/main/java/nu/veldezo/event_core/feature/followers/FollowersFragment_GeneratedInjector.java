package nu.veldezo.event_core.feature.followers;

/**
 * Entry point of the FollowersFragment: the component that a Hilt_FollowersFragment gets from its host implements this.
 */
public interface FollowersFragment_GeneratedInjector {
}
