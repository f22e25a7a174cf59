package nu.veldezo.event_core.databinding

/** The profile setup GPS step's binding (fragment_profile_setup_gps.xml), written once as app.databinding.FragmentProfileSetupGpsBinding. */
typealias FragmentProfileSetupGpsBinding = app.databinding.FragmentProfileSetupGpsBinding
