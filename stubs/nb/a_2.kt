/*
 * Short name of Hilt's activity entry point for view-model factories
 * (DefaultViewModelFactories.ActivityEntryPoint): the activity component implements it, and the
 * launcher looks the component up under it before reading its view-model keys. A marker, as the
 * callers read the component's own members.
 */
package nb

interface a_2
