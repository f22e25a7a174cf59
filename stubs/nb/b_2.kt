/*
 * Short name of Hilt's fragment entry point for view-model factories
 * (DefaultViewModelFactories.FragmentEntryPoint): a fragment's component implements it. A marker,
 * as the callers read the component's own members.
 */
package nb

interface b_2
