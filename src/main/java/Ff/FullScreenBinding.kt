/* Stand-in name: the full-screen race replay's view binding (databinding.FragmentRaceReplayFullScreenBinding) under the short name its fragment imports. */
package Ff

typealias FullScreenBinding = databinding.FragmentRaceReplayFullScreenBinding
