package injection

import generated.GeneratedMarker

/**
 * The launcher activity's injector (Hilt's SplashActivity_GeneratedInjector): the activity
 * component implements it. The launcher has no fields to inject, so it only checks the type.
 */
interface SplashComponent : GeneratedMarker
