package observers

/** The screens' shared observer switch (app.timeline.FragmentObserver), under the name the shortcut screens import. */
typealias FragmentObserver = app.timeline.FragmentObserver
