package nu.veldezo.event_core.databinding

/** The followers screen's binding under the name the screens' release callbacks use. */
typealias FollowersBinding = FragmentFollowersBinding
