/*
 * Short name under which the SportID register screens build a Koin view-model owner (the store a
 * view model lives in and its saved-state owner): the project's viewmodel.ViewModelOwner.
 */
package Cj

typealias a_2 = viewmodel.ViewModelOwner
