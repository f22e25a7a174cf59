package screens

/** A screen whose close control goes back as the system back button does (ActionClickListener kind 18). */
typealias BackNavigatingFragment = androidx.fragment.app.Fragment
