package app.shortcut

/** The shortcut rows' list adapter (app.timeline.ShortcutAdapter), under the name the shortcut list imports. */
typealias ShortcutListAdapter = app.timeline.ShortcutAdapter
