package nu.veldezo.event_core.databinding

/** The profile tab's binding (fragment_profile.xml), written once as app.databinding.ProfileBinding. */
typealias FragmentProfileBinding = app.databinding.ProfileBinding
