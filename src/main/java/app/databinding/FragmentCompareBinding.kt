package app.databinding

/** The compare hub's view binding, under the name app.compare.CompareBindingFactory imports. */
typealias FragmentCompareBinding = nu.veldezo.event_core.databinding.FragmentCompareBinding
