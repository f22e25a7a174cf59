package nu.veldezo.event_core.databinding

/** The profile setup wizard's binding (fragment_profile_setup.xml), written once as app.databinding.ProfileSetupBinding. */
typealias FragmentProfileSetupBinding = app.databinding.ProfileSetupBinding
