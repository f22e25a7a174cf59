/*
 * Short name of Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint: a view model's component
 * implements it. A marker, as the callers read the component's own members.
 */
package nb

interface e_2
