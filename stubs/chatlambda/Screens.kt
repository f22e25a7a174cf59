/*
 * Stand-ins: a screen-tracking registry (an outside SDK's fragment observers) as the merged chat
 * lambda (kind 2) uses it: fragments whose tag is one of the excluded pairs' first values get no
 * observer; the others get the observer that [observerFactory] makes for the target.
 */
package screens

import bindings.ObserverTarget

class ScreenObserverRegistry(
    val excludedTags: List<Pair<String?, Any?>>,
    val observerFactory: (ObserverTarget) -> Any?,
)
