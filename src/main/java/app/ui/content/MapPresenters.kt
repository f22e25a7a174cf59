package app.ui.content

import app.dispatch3.JalnoRexViewModel
import nu.veldezo.event_core.feature.timetable.TimetableFragment

/*
 * The "presenter" of the timetable screen as ContentRenderer's ticker branch (kind 2) reads it: the
 * screen's own view model, which holds the ticker (the race or highlight opened over the map). The
 * tracking and route maps' presenters are members of their fragments.
 */

/** The timetable's presenter: its view model, which holds the ticker. */
fun TimetableFragment.delegatedPresenter(): JalnoRexViewModel = timetableViewModel
