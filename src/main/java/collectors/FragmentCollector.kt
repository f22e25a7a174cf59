package collectors

/** The screens' shared value switch (app.dispatch3.ActionDispatcher; kind 22 logs the shortcut sheet's view), under the name the shortcut sheet imports. */
typealias FragmentCollector = app.dispatch3.ActionDispatcher
