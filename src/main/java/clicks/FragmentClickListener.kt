package clicks

/** The screens' shared click switch (app.settings.SettingsClickListener; kind 10 is the shortcut list's back), under the name the shortcut list imports. */
typealias FragmentClickListener = app.settings.SettingsClickListener
