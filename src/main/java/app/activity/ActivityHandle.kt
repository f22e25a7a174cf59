package app.activity

import nu.veldezo.event_core.feature.main.MainActivity

/** The main shell as the view model's session observation takes it: its lifecycle and nav controller. */
class ActivityHandle(val activity: MainActivity)
