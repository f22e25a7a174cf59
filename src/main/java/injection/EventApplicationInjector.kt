package injection

import generated.GeneratedMarker

/**
 * The application's injector (what Hilt generates as EventApplication_GeneratedInjector): the
 * application's component implements it, and the application reads its fields from the component.
 */
interface EventApplicationInjector : GeneratedMarker
