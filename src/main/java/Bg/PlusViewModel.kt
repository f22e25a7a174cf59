package Bg

/** The Plus screens' activity-shared compare state under the name the Tracx screen imports. */
typealias PlusViewModel = app.compare.StateHolder
