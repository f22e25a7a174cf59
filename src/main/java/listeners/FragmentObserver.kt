package listeners

/** The screens' shared observer switch (app.timeline.FragmentObserver; its last kind shows the participant on the follow-by-pin screen), under the name it imports. */
typealias FragmentObserver = app.timeline.FragmentObserver
